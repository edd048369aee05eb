// Stand-in for the engine's InputListener: turns input events into calls
// with the point in the listening actor's coordinates. touchDown (true claims the touch, so
// that the touchDragged and touchUp calls of that touch come here too) starts a touch, keyDown is a key.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

public class InputListener implements EventListener {

    @Override
    public boolean handle(Event e) {
        if (!(e instanceof InputEvent)) {
            return false;
        }
        InputEvent event = (InputEvent) e;
        switch (event.type) {
            case keyDown:
                return keyDown(event, event.keyCode);
            case keyUp:
                return false;
            default:
                break;
        }
        Vector2 point = event.toCoordinates(event.listenerActor, new Vector2());
        switch (event.type) {
            case touchDown:
                boolean claimed = touchDown(event, point.x, point.y, event.pointer, event.button);
                if (claimed && event.stage != null) {
                    event.stage.addTouchFocus(this, event.listenerActor, event.targetActor, event.pointer, event.button);
                }
                return claimed;
            case touchDragged:
                touchDragged(event, point.x, point.y, event.pointer);
                return true;
            default:
                touchUp(event, point.x, point.y, event.pointer, event.button);
                return true;
        }
    }

    /** touchDown(event, x, y, pointer, button): true to receive the rest of this touch. */
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    /** touchDragged(event, x, y, pointer), for a touch claimed by touchDown. */
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    /** touchUp(event, x, y, pointer, button), for a touch claimed by touchDown. */
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    /** A key pressed while the listening actor (or one of its children) has the keyboard focus. */
    public boolean keyDown(InputEvent event, int keyCode) {
        return false;
    }
}
