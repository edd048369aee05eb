package game.moon;

/** A marker drawn over a board tile; the tile only removes it when it lets its cell go. */
public class GameRenderer extends U0.b_2 {
}
