package widgets;

/**
 * An invisible actor that only marks a rectangle: it draws nothing and, while active, takes the
 * touches inside its bounds (the gold pack on a board tile lays one over its picture).
 */
public class AreaActor extends U0.b_2 {
    public boolean active;

    public AreaActor(float x, float y, float width, float height) {
        X(x, y);
        a0(width, height);
    }

    @Override
    public U0.b_2 hit(float x, float y, boolean touchable) {
        return active ? super.hit(x, y, touchable) : null;
    }
}
