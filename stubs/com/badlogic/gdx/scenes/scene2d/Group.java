// Stand-in for the engine's scene-graph Group: an actor holding children,
// kept in children in drawing order (last in front). It acts and draws its children; with transform
// set, its own scale and rotation apply to them as well, otherwise they are only moved by its
// position.
package com.badlogic.gdx.scenes.scene2d;

import java.awt.geom.AffineTransform;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Group extends Actor {
    /** Children, back to front. */
    public final Array<Actor> children = new Array<>(4, true);
    /** Transform: whether scale and rotation apply to the children. */
    public boolean transform = true;
    private AffineTransform parentTransform;

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : snapshot()) {
            child.act(delta);
        }
    }

    /** Draws the children, faded by this group's alpha. */
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if (transform) {
            applyTransform(batch);
            drawChildren(batch, parentAlpha * color.a, 0, 0);
            resetTransform(batch);
        } else {
            drawChildren(batch, parentAlpha * color.a, x, y);
        }
    }

    /** Draws the visible children, each moved by (offsetX, offsetY) while it draws. */
    protected void drawChildren(SpriteBatch batch, float parentAlpha, float offsetX, float offsetY) {
        for (Actor child : snapshot()) {
            if (!child.visible) {
                continue;
            }
            float childX = child.x;
            float childY = child.y;
            child.x = childX + offsetX;
            child.y = childY + offsetY;
            try {
                child.draw(batch, parentAlpha);
            } finally {
                child.x = childX;
                child.y = childY;
            }
        }
    }

    /** Makes the batch draw in this group's coordinates (position, origin, scale, rotation). */
    protected void applyTransform(SpriteBatch batch) {
        parentTransform = batch.getTransformMatrix();
        AffineTransform transform = new AffineTransform(parentTransform);
        transform.translate(x + originX, y + originY);
        if (rotation != 0) {
            transform.rotate(Math.toRadians(rotation));
        }
        transform.scale(scaleX, scaleY);
        transform.translate(-originX, -originY);
        batch.setTransformMatrix(transform);
    }

    /** Puts back the batch transform that applyTransform replaced. */
    protected void resetTransform(SpriteBatch batch) {
        batch.setTransformMatrix(parentTransform);
    }

    @Override
    protected boolean appliesTransform() {
        return transform;
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable == Touchable.disabled) {
            return null;
        }
        if (!visible) {
            return null;
        }
        Vector2 point = new Vector2();
        Actor[] children = snapshot();
        for (int index = children.length - 1; index >= 0; index--) {
            Actor child = children[index];
            point.x = x;
            point.y = y;
            child.parentToLocalCoordinates(point);
            Actor hit = child.hit(point.x, point.y, touchable);
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y, touchable);
    }

    /** addActor(actor): adds it in front of the other children, taking it from its old parent. */
    public void addActor(Actor actor) {
        if (actor.parent != null) {
            actor.parent.removeActor(actor, false);
        }
        children.add(actor);
        adopt(actor);
    }

    /** addActorAfter(after, actor): adds the actor just in front of another child. */
    public void addActorAfter(Actor after, Actor actor) {
        if (actor.parent != null) {
            actor.parent.removeActor(actor, false);
        }
        int index = indexOf(children, after);
        if (index < 0 || index == children.size - 1) {
            children.add(actor);
        } else {
            insert(children, index + 1, actor);
        }
        adopt(actor);
    }

    /** findActor(name): the first actor of that name among the children, then their descendants. */
    public <T extends Actor> T findActor(String name) {
        for (int index = 0; index < children.size; index++) {
            Actor child = children.get(index);
            if (name.equals(child.name)) {
                @SuppressWarnings("unchecked")
                T found = (T) child;
                return found;
            }
        }
        for (int index = 0; index < children.size; index++) {
            Actor child = children.get(index);
            if (child instanceof Group) {
                T found = ((Group) child).findActor(name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Takes a child out; with unfocus, the stage forgets it as touch and keyboard focus. */
    public boolean removeActor(Actor actor, boolean unfocus) {
        int index = indexOf(children, actor);
        if (index < 0) {
            return false;
        }
        if (unfocus && stage != null) {
            stage.unfocus(actor);
        }
        children.removeIndex(index);
        actor.parent = null;
        actor.setStage(null);
        childrenChanged();
        return true;
    }

    /** Called when a child is added or taken out. */
    protected void childrenChanged() {
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        for (int index = 0; index < children.size; index++) {
            children.get(index).setStage(stage);
        }
    }

    private void adopt(Actor actor) {
        actor.parent = this;
        actor.setStage(stage);
        childrenChanged();
    }

    /** The children as they are now, so that acting or drawing can change the list. */
    private Actor[] snapshot() {
        Actor[] children = new Actor[this.children.size];
        System.arraycopy(this.children.items, 0, children, 0, this.children.size);
        return children;
    }

    /** addActorAt(index, actor): adds the actor at that place among the children (0 is the back). */
    public void addActorAt(int index, Actor actor) {
        if (actor.parent != null) {
            actor.parent.removeActor(actor, false);
        }
        if (index >= children.size) {
            children.add(actor);
        } else {
            insert(children, Math.max(index, 0), actor);
        }
        adopt(actor);
    }
    /** clear(): takes every child out. */
    public void clear() {
        while (children.size > 0) {
            removeActor(children.get(children.size - 1), true);
        }
    }
}
