// Stand-in for the engine's InputListener (obfuscated name U0.g_2): turns input events into calls
// with the point in the listening actor's coordinates. f is touchDown (true claims the touch, so
// that the touchDragged (g) and touchUp (h) calls of that touch come here too), keyDown is a key.
package U0;

import com.badlogic.gdx.scenes.scene2d.EventListener;

public class g_2 implements EventListener {

    @Override
    public boolean handle(c_2 e) {
        if (!(e instanceof f_2)) {
            return false;
        }
        f_2 event = (f_2) e;
        switch (event.type) {
            case keyDown:
                return keyDown(event, event.keyCode);
            case keyUp:
                return false;
            default:
                break;
        }
        R0.k_2 point = event.toCoordinates(event.listenerActor, new R0.k_2());
        switch (event.type) {
            case touchDown:
                boolean claimed = f(event, point.j, point.k, event.pointer, event.button);
                if (claimed && event.stage != null) {
                    event.stage.addTouchFocus(this, event.listenerActor, event.k, event.pointer, event.button);
                }
                return claimed;
            case touchDragged:
                g(event, point.j, point.k, event.pointer);
                return true;
            default:
                h(event, point.j, point.k, event.pointer, event.button);
                return true;
        }
    }

    /** touchDown(event, x, y, pointer, button): true to receive the rest of this touch. */
    public boolean f(f_2 event, float x, float y, int pointer, int button) {
        return false;
    }

    /** touchDragged(event, x, y, pointer), for a touch claimed by f. */
    public void g(f_2 event, float x, float y, int pointer) {
    }

    /** touchUp(event, x, y, pointer, button), for a touch claimed by f. */
    public void h(f_2 event, float x, float y, int pointer, int button) {
    }

    /** A key pressed while the listening actor (or one of its children) has the keyboard focus. */
    public boolean keyDown(f_2 event, int keyCode) {
        return false;
    }
}
