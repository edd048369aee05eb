package widgets;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An invisible actor that only marks a rectangle: it draws nothing and, while active, takes the
 * touches inside its bounds (the gold pack on a board tile lays one over its picture).
 */
public class AreaActor extends Actor {
    public boolean active;

    public AreaActor(float x, float y, float width, float height) {
        setPosition(x, y);
        setSize(width, height);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        return active ? super.hit(x, y, touchable) : null;
    }
}
