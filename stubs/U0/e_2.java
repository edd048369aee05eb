// Stand-in for the engine's scene-graph Group (obfuscated name U0.e_2): an actor holding children,
// kept in C in drawing order (last in front). It acts and draws its children; with transform (G)
// set, its own scale and rotation apply to them as well, otherwise they are only moved by its
// position.
package U0;

import java.awt.geom.AffineTransform;

public class e_2 extends b_2 {
    /** Children, back to front. */
    public final Y0.a_2<b_2> C = new Y0.a_2<>(4, true);
    /** Transform: whether scale and rotation apply to the children. */
    public boolean G = true;
    private AffineTransform parentTransform;

    @Override
    public void act(float delta) {
        super.act(delta);
        for (b_2 child : snapshot()) {
            child.act(delta);
        }
    }

    /** Draws the children, faded by this group's alpha. */
    @Override
    public void E(E0.k_2 batch, float parentAlpha) {
        if (G) {
            applyTransform(batch);
            drawChildren(batch, parentAlpha * B.d, 0, 0);
            resetTransform(batch);
        } else {
            drawChildren(batch, parentAlpha * B.d, s, t);
        }
    }

    /** Draws the visible children, each moved by (offsetX, offsetY) while it draws. */
    protected void drawChildren(E0.k_2 batch, float parentAlpha, float offsetX, float offsetY) {
        for (b_2 child : snapshot()) {
            if (!child.q) {
                continue;
            }
            float childX = child.s;
            float childY = child.t;
            child.s = childX + offsetX;
            child.t = childY + offsetY;
            try {
                child.E(batch, parentAlpha);
            } finally {
                child.s = childX;
                child.t = childY;
            }
        }
    }

    /** Makes the batch draw in this group's coordinates (position, origin, scale, rotation). */
    protected void applyTransform(E0.k_2 batch) {
        parentTransform = batch.getTransformMatrix();
        AffineTransform transform = new AffineTransform(parentTransform);
        transform.translate(s + w, t + x);
        if (A != 0) {
            transform.rotate(Math.toRadians(A));
        }
        transform.scale(y, z);
        transform.translate(-w, -x);
        batch.setTransformMatrix(transform);
    }

    /** Puts back the batch transform that applyTransform replaced. */
    protected void resetTransform(E0.k_2 batch) {
        batch.setTransformMatrix(parentTransform);
    }

    @Override
    protected boolean appliesTransform() {
        return G;
    }

    @Override
    public b_2 hit(float x, float y, boolean touchable) {
        if (touchable && p == i_2.disabled) {
            return null;
        }
        if (!q) {
            return null;
        }
        R0.k_2 point = new R0.k_2();
        b_2[] children = snapshot();
        for (int index = children.length - 1; index >= 0; index--) {
            b_2 child = children[index];
            point.j = x;
            point.k = y;
            child.parentToLocalCoordinates(point);
            b_2 hit = child.hit(point.j, point.k, touchable);
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y, touchable);
    }

    /** addActor(actor): adds it in front of the other children, taking it from its old parent. */
    public void i0(b_2 actor) {
        if (actor.k != null) {
            actor.k.removeChild(actor, false);
        }
        C.b(actor);
        adopt(actor);
    }

    /** addActorAfter(after, actor): adds the actor just in front of another child. */
    public void j0(b_2 after, b_2 actor) {
        if (actor.k != null) {
            actor.k.removeChild(actor, false);
        }
        int index = indexOf(C, after);
        if (index < 0 || index == C.k - 1) {
            C.b(actor);
        } else {
            insert(C, index + 1, actor);
        }
        adopt(actor);
    }

    /** findActor(name): the first actor of that name among the children, then their descendants. */
    public <T extends b_2> T p0(String name) {
        for (int index = 0; index < C.k; index++) {
            b_2 child = C.get(index);
            if (name.equals(child.o)) {
                @SuppressWarnings("unchecked")
                T found = (T) child;
                return found;
            }
        }
        for (int index = 0; index < C.k; index++) {
            b_2 child = C.get(index);
            if (child instanceof e_2) {
                T found = ((e_2) child).p0(name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Takes a child out; with unfocus, the stage forgets it as touch and keyboard focus. */
    public boolean removeChild(b_2 actor, boolean unfocus) {
        int index = indexOf(C, actor);
        if (index < 0) {
            return false;
        }
        if (unfocus && j != null) {
            j.unfocus(actor);
        }
        C.p(index);
        actor.k = null;
        actor.setStage(null);
        childrenChanged();
        return true;
    }

    /** Called when a child is added or taken out. */
    protected void childrenChanged() {
    }

    @Override
    protected void setStage(h_2 stage) {
        super.setStage(stage);
        for (int index = 0; index < C.k; index++) {
            C.get(index).setStage(stage);
        }
    }

    private void adopt(b_2 actor) {
        actor.k = this;
        actor.setStage(j);
        childrenChanged();
    }

    /** The children as they are now, so that acting or drawing can change the list. */
    private b_2[] snapshot() {
        b_2[] children = new b_2[C.k];
        System.arraycopy(C.j, 0, children, 0, C.k);
        return children;
    }

    // Second names the code also uses.
    public void addActor(b_2 actor) { i0(actor); }
    /** addActorAt(index, actor): adds the actor at that place among the children (0 is the back). */
    public void addActorAt(int index, b_2 actor) {
        if (actor.k != null) {
            actor.k.removeChild(actor, false);
        }
        if (index >= C.k) {
            C.b(actor);
        } else {
            insert(C, Math.max(index, 0), actor);
        }
        adopt(actor);
    }
    /** clear(): takes every child out. */
    public void clear() {
        while (C.k > 0) {
            removeChild(C.get(C.k - 1), true);
        }
    }
}
