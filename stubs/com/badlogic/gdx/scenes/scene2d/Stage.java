// Stand-in for the engine's Stage: the root group (root) of the scene, shown
// through the viewport. act(delta) advances every actor, draw() draws them with the batch. A host
// view hands its touches in (touchDown, touchDragged, touchUp, in screen pixels from the top left):
// a touch goes down on the deepest visible, touchable actor under it and its event bubbles up the
// parents; a listener that claims it (returns true from touchDown) gets the drags and the touch up
// of that pointer. Keys (keyDown) go to the keyboard focus, or to the root without one; a key that
// no listener handles, the back key included, is left to the host.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

public class Stage {
    /** Viewport: the world size and the part of the screen showing it. */
    public final ScreenViewport viewport;
    /** Root group. */
    public final Group root = new Group();
    /** Batch the stage draws with. */
    public final SpriteBatch batch;
    private Actor keyboardFocus;
    private final List<TouchFocus> touchFocuses = new ArrayList<>();

    public Stage(ScreenViewport viewport, SpriteBatch batch) {
        this.viewport = viewport;
        this.batch = batch;
        root.setStage(this);
    }

    /** addActor(actor): adds it to the root. */
    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    /** Advances every actor (and its actions) by delta seconds. */
    public void act(float delta) {
        root.act(delta);
    }

    /** Draws the visible actors, back to front. */
    public void draw() {
        if (!root.visible) {
            return;
        }
        viewport.camera.update();
        batch.setProjection(viewport.camera);
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }

    /** calculateScissors(area, scissor): the screen pixels (y up) that an area drawn now covers. */
    public void calculateScissors(Rectangle area, Rectangle scissor) {
        ScissorStack.calculateScissors(viewport, batch.getTransformMatrix(), area, scissor);
    }

    /** The deepest actor at the stage point, or null; with touchable, only one that can be touched. */
    public Actor hit(float stageX, float stageY, boolean touchable) {
        Vector2 point = root.parentToLocalCoordinates(new Vector2(stageX, stageY));
        return root.hit(point.x, point.y, touchable);
    }

    /** Turns a point in screen pixels (from the top left) into stage coordinates, in place. */
    public Vector2 screenToStageCoordinates(Vector2 point) {
        return viewport.unproject(point);
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Vector2 point = screenToStageCoordinates(new Vector2(screenX, screenY));
        InputEvent event = touchEvent(InputEvent.Type.touchDown, point, pointer, button);
        Actor target = hit(point.x, point.y, true);
        if (target == null) {
            if (root.touchable != Touchable.enabled) {
                return false;
            }
            target = root;
        }
        return target.fire(event);
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        Vector2 point = screenToStageCoordinates(new Vector2(screenX, screenY));
        InputEvent event = touchEvent(InputEvent.Type.touchDragged, point, pointer, 0);
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer == pointer && touchFocuses.contains(focus)) {
                tell(focus, event);
            }
        }
        return event.handled;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Vector2 point = screenToStageCoordinates(new Vector2(screenX, screenY));
        InputEvent event = touchEvent(InputEvent.Type.touchUp, point, pointer, button);
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer == pointer && focus.button == button && touchFocuses.remove(focus)) {
                tell(focus, event);
            }
        }
        return event.handled;
    }

    /** A key went down: told to the keyboard focus (or the root); true when a listener handled it. */
    public boolean keyDown(int keyCode) {
        InputEvent event = new InputEvent();
        event.stage = this;
        event.type = InputEvent.Type.keyDown;
        event.keyCode = keyCode;
        return (keyboardFocus != null ? keyboardFocus : root).fire(event);
    }

    /** The actor that gets the keys, or null for the root. */
    public void setKeyboardFocus(Actor actor) {
        keyboardFocus = actor;
    }

    /** Makes the listener get the drags and the touch up of this pointer. */
    public void addTouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
        touchFocuses.add(new TouchFocus(listener, listenerActor, target, pointer, button));
    }

    /** Forgets the actor (and its descendants) as keyboard focus and as touch focus. */
    public void unfocus(Actor actor) {
        touchFocuses.removeIf(focus -> actor.isAscendantOf(focus.listenerActor) || actor.isAscendantOf(focus.target));
        if (keyboardFocus != null && actor.isAscendantOf(keyboardFocus)) {
            keyboardFocus = null;
        }
    }

    private InputEvent touchEvent(InputEvent.Type type, Vector2 point, int pointer, int button) {
        InputEvent event = new InputEvent();
        event.stage = this;
        event.type = type;
        event.stageX = point.x;
        event.stageY = point.y;
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    private static void tell(TouchFocus focus, InputEvent event) {
        event.targetActor = focus.target;
        event.listenerActor = focus.listenerActor;
        if (focus.listener.handle(event)) {
            event.handle();
        }
    }

    private static final class TouchFocus {
        final EventListener listener;
        final Actor listenerActor;
        final Actor target;
        final int pointer;
        final int button;

        TouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
            this.listener = listener;
            this.listenerActor = listenerActor;
            this.target = target;
            this.pointer = pointer;
            this.button = button;
        }
    }

    public Group getRoot() { return root; }
    public ScreenViewport getViewport() { return viewport; }
}
