// Stand-in for the engine's ClickListener: subclasses override clicked(actor),
// which is called with the listening actor when a touch that went down on it comes up still over
// it (or near where it went down). A disabled button (Button with isDisabled set) is not clicked.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class ClickListener extends InputListener {
    /** How far (stage units) a touch may wander from where it went down and still click. */
    private static final float tapSquareSize = 14;
    private boolean pressed;
    private int pressedPointer = -1;
    private float touchDownX;
    private float touchDownY;

    /** The click callback (listeners override it). */
    public void clicked(Actor actor) {
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (pressed) {
            return false;
        }
        pressed = true;
        pressedPointer = pointer;
        touchDownX = x;
        touchDownY = y;
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (!pressed || pointer != pressedPointer) {
            return;
        }
        pressed = false;
        pressedPointer = -1;
        Actor actor = event.listenerActor;
        if (isOver(actor, x, y) && !isDisabled(actor)) {
            clicked(actor);
        }
    }

    /** Whether the point (in the actor's coordinates) is over the actor or inside the tap square. */
    public boolean isOver(Actor actor, float x, float y) {
        Actor hit = actor.hit(x, y, true);
        if (hit != null && actor.isAscendantOf(hit)) {
            return true;
        }
        return Math.abs(x - touchDownX) < tapSquareSize / 2 && Math.abs(y - touchDownY) < tapSquareSize / 2;
    }

    private static boolean isDisabled(Actor actor) {
        return actor instanceof Button && ((Button) actor).isDisabled;
    }

    /** The event ChangeListener callers create before calling clicked(actor) themselves. */
    public static class ChangeEvent extends Event {
    }
}
