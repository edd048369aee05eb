// Stand-in for the engine's scene-graph Actor (obfuscated name U0.b_2): a node of the scene with a
// position, size, origin, scale, rotation and colour kept in public fields under the names the code
// reads, a list of running actions that act() advances, and listeners told of the events fired on
// it. It draws nothing itself; subclasses draw in E(batch, parentAlpha).
package U0;

import com.badlogic.gdx.scenes.scene2d.EventListener;

public class b_2 {
    /** Stage the actor is in, null while it is in none. */
    public h_2 j;
    /** Parent group, null for the root or a detached actor. */
    public e_2 k;
    /** Listeners told of the events that reach this actor. */
    public final Y0.a_2<EventListener> l = new Y0.a_2<>(0, true);
    /** Running actions, in the order they were added. */
    public final Y0.a_2<a_2> actions = new Y0.a_2<>(0, true);
    /** The same list under the engine's own field name (the code clears it directly). */
    public final Y0.a_2<a_2> n = actions;
    /** Name, for findActor. */
    public String o;
    public i_2 p = i_2.enabled;
    /** Visible: hidden actors are neither drawn nor hit. */
    public boolean q = true;
    /** Position of the bottom left corner in the parent's coordinates. */
    public float s;
    public float t;
    /** Width and height. */
    public float u_3;
    public float v;
    /** Origin, relative to the bottom left corner, for scale and rotation. */
    public float w;
    public float x;
    /** Scale. */
    public float y = 1;
    public float z = 1;
    /** Rotation in degrees, counter-clockwise around the origin. */
    public float A;
    /** Colour, changed in place; its alpha fades the actor. */
    public D0.a_2 B = new D0.a_2(1, 1, 1, 1);

    /**
     * Advances the running actions by delta seconds. A finished action is taken off and let go
     * (which hands a pooled action back to its pool).
     */
    public void act(float delta) {
        for (int index = 0; index < actions.k; index++) {
            a_2 action = actions.get(index);
            if (action.act(delta)) {
                // The action may have changed the list while it ran (cleared it, added others).
                int at = index < actions.k && actions.get(index) == action ? index : indexOf(actions, action);
                if (at >= 0) {
                    actions.p(at);
                    action.setActor(null);
                    if (at <= index) {
                        index--;
                    }
                }
            }
        }
    }

    /** Draws the actor; the plain actor has nothing to draw. */
    public void E(E0.k_2 batch, float parentAlpha) {
    }

    /** addAction(action) */
    public void A(a_2 action) {
        action.setActor(this);
        actions.b(action);
    }

    /** addListener(listener); a listener already added is not added twice. */
    public void B(EventListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }
        if (!l.contains(listener, true)) {
            l.b(listener);
        }
    }

    /** clearActions(): stops and lets go of every running action. */
    public void C() {
        for (int index = actions.k - 1; index >= 0; index--) {
            actions.get(index).setActor(null);
        }
        actions.clear();
    }

    /** getColor(): the colour itself, to be changed in place. */
    public D0.a_2 I() {
        return B;
    }

    /** getZIndex(): the place among the parent's children, -1 without a parent. */
    public int J() {
        return k == null ? -1 : indexOf(k.C, this);
    }

    /**
     * localToAscendantCoordinates(ascendant, point): turns a point of this actor's coordinates into
     * the coordinates of the given ascendant (of the stage for null), in place.
     */
    public R0.k_2 M(b_2 ascendant, R0.k_2 point) {
        b_2 actor = this;
        do {
            actor.localToParentCoordinates(point);
            actor = actor.k;
        } while (actor != null && actor != ascendant);
        return point;
    }

    /** localToStageCoordinates(point), in place. */
    public R0.k_2 N(R0.k_2 point) {
        return M(null, point);
    }

    /** remove(): takes the actor out of its parent; false when it had none. */
    public boolean R() {
        return k != null && k.removeChild(this, true);
    }

    /** setColor(color): copies the colour. */
    public void T(D0.a_2 color) {
        B.e(color);
    }

    /** setHeight(height) */
    public void V(float height) {
        if (v != height) {
            v = height;
            sizeChanged();
        }
    }

    /** setOrigin(alignment): the origin at the centre (1), or at the sides named by top 2, bottom 4, left 8, right 16. */
    public void W(int alignment) {
        w = (alignment & 8) != 0 ? 0 : (alignment & 16) != 0 ? u_3 : u_3 / 2;
        x = (alignment & 4) != 0 ? 0 : (alignment & 2) != 0 ? v : v / 2;
    }

    /** setPosition(x, y) */
    public void X(float x, float y) {
        s = x;
        t = y;
    }

    /** setRotation(degrees) */
    public void Z(float degrees) {
        A = degrees;
    }

    /** setSize(width, height) */
    public void a0(float width, float height) {
        if (u_3 != width || v != height) {
            u_3 = width;
            v = height;
            sizeChanged();
        }
    }

    /** setWidth(width) */
    public void c0(float width) {
        if (u_3 != width) {
            u_3 = width;
            sizeChanged();
        }
    }

    /** setX(x) */
    public void d0(float x) {
        s = x;
    }

    /** setY(y) */
    public void e0(float y) {
        t = y;
    }

    /**
     * setZIndex(index): moves the actor to that place among its parent's children (0 is drawn
     * first, at the back); an index past the end puts it in front.
     */
    public void f0(int index) {
        if (index < 0) {
            throw new IllegalArgumentException("ZIndex cannot be < 0.");
        }
        if (k == null) {
            return;
        }
        Y0.a_2<b_2> children = k.C;
        int current = indexOf(children, this);
        if (current < 0 || current == index) {
            return;
        }
        children.p(current);
        insert(children, Math.min(index, children.k), this);
    }

    /** Called when the width or height changes. */
    protected void sizeChanged() {
    }

    /**
     * The deepest actor at the point (in this actor's coordinates), or null. With touchable set,
     * actors that cannot be touched are passed over.
     */
    public b_2 hit(float x, float y, boolean touchable) {
        if (touchable && p != i_2.enabled) {
            return null;
        }
        if (!q) {
            return null;
        }
        return x >= 0 && x < u_3 && y >= 0 && y < v ? this : null;
    }

    /** Whether drawing and hit-testing apply this actor's own scale and rotation. */
    protected boolean appliesTransform() {
        return true;
    }

    /** Turns a point of this actor's coordinates into its parent's, in place. */
    public R0.k_2 localToParentCoordinates(R0.k_2 point) {
        if (!appliesTransform() || (A == 0 && y == 1 && z == 1)) {
            point.j += s;
            point.k += t;
            return point;
        }
        float localX = (point.j - w) * y;
        float localY = (point.k - x) * z;
        double radians = Math.toRadians(A);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        point.j = localX * cos - localY * sin + w + s;
        point.k = localX * sin + localY * cos + x + t;
        return point;
    }

    /** Turns a point of the parent's coordinates into this actor's, in place. */
    public R0.k_2 parentToLocalCoordinates(R0.k_2 point) {
        if (!appliesTransform() || (A == 0 && y == 1 && z == 1)) {
            point.j -= s;
            point.k -= t;
            return point;
        }
        float offsetX = point.j - s - w;
        float offsetY = point.k - t - x;
        double radians = Math.toRadians(A);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        point.j = (offsetX * cos + offsetY * sin) / y + w;
        point.k = (-offsetX * sin + offsetY * cos) / z + x;
        return point;
    }

    /** Turns a point of the stage's coordinates into this actor's, in place. */
    public R0.k_2 stageToLocalCoordinates(R0.k_2 point) {
        if (k != null) {
            k.stageToLocalCoordinates(point);
        }
        return parentToLocalCoordinates(point);
    }

    /** Whether this actor is the given one or one of its ancestors. */
    public boolean isAscendantOf(b_2 actor) {
        for (b_2 node = actor; node != null; node = node.k) {
            if (node == this) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fires an event on this actor: its listeners are told first, then, while the event bubbles
     * and nobody stopped it, those of each ancestor up to the root. True when it was handled.
     */
    public boolean fire(c_2 event) {
        if (event.stage == null) {
            event.stage = j;
        }
        event.k = this;
        for (b_2 node = this; node != null && !event.stopped; node = node.k) {
            node.notifyListeners(event);
            if (!event.bubbles) {
                break;
            }
        }
        return event.handled;
    }

    /** Tells this actor's listeners of the event; true when one of them handled it. */
    public boolean notifyListeners(c_2 event) {
        if (l.k == 0) {
            return event.handled;
        }
        event.listenerActor = this;
        // A listener may add or take listeners while it runs: tell those present now.
        Object[] snapshot = java.util.Arrays.copyOf(l.j, l.k);
        for (Object listener : snapshot) {
            if (((EventListener) listener).handle(event)) {
                event.handle();
            }
        }
        return event.handled;
    }

    /** Sets the stage of this actor (and, for groups, of its children). */
    protected void setStage(h_2 stage) {
        j = stage;
    }

    static <T> int indexOf(Y0.a_2<T> array, T item) {
        for (int index = 0; index < array.k; index++) {
            if (array.j[index] == item) {
                return index;
            }
        }
        return -1;
    }

    static <T> void insert(Y0.a_2<T> array, int index, T item) {
        array.b(item);
        System.arraycopy(array.j, index, array.j, index + 1, array.k - 1 - index);
        array.j[index] = item;
    }

    // Second names the code also uses.
    public void addAction(a_2 action) { A(action); }
    public void addListener(EventListener listener) { B(listener); }
    public R0.k_2 localToStageCoordinates(R0.k_2 point) { return N(point); }
    public void clearActions() { C(); }
    public boolean remove() { return R(); }
    public D0.a_2 getColor() { return I(); }
    public boolean isVisible() { return q; }
    public e_2 getParent() { return k; }
    public h_2 getStage() { return j; }
    public float getX() { return s; }
    public float getY() { return t; }
    public float getWidth() { return u_3; }
    public float getHeight() { return v; }
    public void setX(float x) { d0(x); }
    public void setY(float y) { e0(y); }
    public void setWidth(float width) { c0(width); }
    public void setHeight(float height) { V(height); }
    public void setSize(float width, float height) { a0(width, height); }
    public void setOrigin(int alignment) { W(alignment); }
    public void setPosition(float x, float y) { X(x, y); }
    public void setScaleX(float scaleX) { y = scaleX; }
    public void setScaleY(float scaleY) { z = scaleY; }
    public int getZIndex() { return J(); }
    public void setZIndex(int index) { f0(index); }
    public void setColor(D0.a_2 color) { T(color); }
    public void setRotation(float degrees) { Z(degrees); }
    /** setAlignment(int) on an actor: its origin at that alignment point (labels override it). */
    public void setAlignment(int alignment) { W(alignment); }
    public R0.k_2 toAncestorCoordinates(b_2 ascendant, R0.k_2 point) { return M(ascendant, point); }
    public void stopActions() { C(); }
    public void setOriginAlign(int alignment) { W(alignment); }
}
