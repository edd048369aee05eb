package display;

/** The size of the game's world: scale is its width in world units (set by the screens' base). */
public final class Display {
    public static float scale = 1f;

    private Display() {
    }
}
