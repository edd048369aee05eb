// Stand-in for the engine's Stage (obfuscated name U0.h_2): the root group m of the scene, shown
// through the viewport j. act(delta) advances every actor, draw() draws them with the batch. A host
// view hands its touches in (touchDown, touchDragged, touchUp, in screen pixels from the top left):
// a touch goes down on the deepest visible, touchable actor under it and its event bubbles up the
// parents; a listener that claims it (returns true from touchDown) gets the drags and the touch up
// of that pointer. Keys (keyDown) go to the keyboard focus, or to the root without one; a key that
// no listener handles, the back key included, is left to the host.
package U0;

import com.badlogic.gdx.scenes.scene2d.EventListener;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    /** Viewport: the world size and the part of the screen showing it. */
    public final b1.a_2 j;
    /** The same viewport under the name some callers use. */
    public final b1.a_2 camera;
    /** Root group. */
    public final e_2 m = new e_2();
    /** The same root group under the name some callers use. */
    public final e_2 root = m;
    /** Batch the stage draws with. */
    public final E0.k_2 batch;
    private b_2 keyboardFocus;
    private final List<TouchFocus> touchFocuses = new ArrayList<>();

    public h_2(b1.a_2 viewport, E0.k_2 batch) {
        j = viewport;
        camera = viewport;
        this.batch = batch;
        m.setStage(this);
    }

    /** addActor(actor): adds it to the root. */
    public void u(b_2 actor) {
        m.i0(actor);
    }

    /** Advances every actor (and its actions) by delta seconds. */
    public void act(float delta) {
        m.act(delta);
    }

    /** Draws the visible actors, back to front. */
    public void draw() {
        if (!m.q) {
            return;
        }
        j.camera.update();
        batch.setProjection(j.camera);
        batch.begin();
        m.E(batch, 1);
        batch.end();
    }

    /** calculateScissors(area, scissor): the screen pixels (y up) that an area drawn now covers. */
    public void calculateScissors(R0.j_2 area, R0.j_2 scissor) {
        com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.calculateScissors(j, batch.getTransformMatrix(), area, scissor);
    }

    /** The deepest actor at the stage point, or null; with touchable, only one that can be touched. */
    public b_2 hit(float stageX, float stageY, boolean touchable) {
        R0.k_2 point = m.parentToLocalCoordinates(new R0.k_2(stageX, stageY));
        return m.hit(point.j, point.k, touchable);
    }

    /** Turns a point in screen pixels (from the top left) into stage coordinates, in place. */
    public R0.k_2 screenToStageCoordinates(R0.k_2 point) {
        return j.unproject(point);
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        R0.k_2 point = screenToStageCoordinates(new R0.k_2(screenX, screenY));
        f_2 event = touchEvent(f_2.Type.touchDown, point, pointer, button);
        b_2 target = hit(point.j, point.k, true);
        if (target == null) {
            if (m.p != i_2.enabled) {
                return false;
            }
            target = m;
        }
        return target.fire(event);
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        R0.k_2 point = screenToStageCoordinates(new R0.k_2(screenX, screenY));
        f_2 event = touchEvent(f_2.Type.touchDragged, point, pointer, 0);
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer == pointer && touchFocuses.contains(focus)) {
                tell(focus, event);
            }
        }
        return event.handled;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        R0.k_2 point = screenToStageCoordinates(new R0.k_2(screenX, screenY));
        f_2 event = touchEvent(f_2.Type.touchUp, point, pointer, button);
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer == pointer && focus.button == button && touchFocuses.remove(focus)) {
                tell(focus, event);
            }
        }
        return event.handled;
    }

    /** A key went down: told to the keyboard focus (or the root); true when a listener handled it. */
    public boolean keyDown(int keyCode) {
        f_2 event = new f_2();
        event.stage = this;
        event.type = f_2.Type.keyDown;
        event.keyCode = keyCode;
        return (keyboardFocus != null ? keyboardFocus : m).fire(event);
    }

    /** The actor that gets the keys, or null for the root. */
    public void setKeyboardFocus(b_2 actor) {
        keyboardFocus = actor;
    }

    /** Makes the listener get the drags and the touch up of this pointer. */
    public void addTouchFocus(EventListener listener, b_2 listenerActor, b_2 target, int pointer, int button) {
        touchFocuses.add(new TouchFocus(listener, listenerActor, target, pointer, button));
    }

    /** Forgets the actor (and its descendants) as keyboard focus and as touch focus. */
    public void unfocus(b_2 actor) {
        touchFocuses.removeIf(focus -> actor.isAscendantOf(focus.listenerActor) || actor.isAscendantOf(focus.target));
        if (keyboardFocus != null && actor.isAscendantOf(keyboardFocus)) {
            keyboardFocus = null;
        }
    }

    private f_2 touchEvent(f_2.Type type, R0.k_2 point, int pointer, int button) {
        f_2 event = new f_2();
        event.stage = this;
        event.type = type;
        event.stageX = point.j;
        event.stageY = point.k;
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    private static void tell(TouchFocus focus, f_2 event) {
        event.k = focus.target;
        event.listenerActor = focus.listenerActor;
        if (focus.listener.handle(event)) {
            event.handle();
        }
    }

    private static final class TouchFocus {
        final EventListener listener;
        final b_2 listenerActor;
        final b_2 target;
        final int pointer;
        final int button;

        TouchFocus(EventListener listener, b_2 listenerActor, b_2 target, int pointer, int button) {
            this.listener = listener;
            this.listenerActor = listenerActor;
            this.target = target;
            this.pointer = pointer;
            this.button = button;
        }
    }

    // Second names the code also uses.
    public void addActor(b_2 actor) { u(actor); }
    public e_2 getRoot() { return m; }
    public b1.a_2 getViewport() { return j; }
    public void addPopup(b_2 actor) { u(actor); }
    public void add(b_2 actor) { u(actor); }
}
