// Stand-in for the engine's scene-graph Actor: a node of the scene with a
// position, size, origin, scale, rotation and colour kept in public fields under the names the code
// reads, a list of running actions that act() advances, and listeners told of the events fired on
// it. It draws nothing itself; subclasses draw in draw(batch, parentAlpha).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Actor {
    /** Stage the actor is in, null while it is in none. */
    public Stage stage;
    /** Parent group, null for the root or a detached actor. */
    public Group parent;
    /** Listeners told of the events that reach this actor. */
    public final Array<EventListener> listeners = new Array<>(0, true);
    /** Running actions, in the order they were added. */
    public final Array<Action> actions = new Array<>(0, true);
    /** Name, for findActor. */
    public String name;
    public Touchable touchable = Touchable.enabled;
    /** Visible: hidden actors are neither drawn nor hit. */
    public boolean visible = true;
    /** Position of the bottom left corner in the parent's coordinates. */
    public float x;
    public float y;
    /** Width and height. */
    public float width;
    public float height;
    /** Origin, relative to the bottom left corner, for scale and rotation. */
    public float originX;
    public float originY;
    /** Scale. */
    public float scaleX = 1;
    public float scaleY = 1;
    /** Rotation in degrees, counter-clockwise around the origin. */
    public float rotation;
    /** Colour, changed in place; its alpha fades the actor. */
    public Color color = new Color(1, 1, 1, 1);

    /**
     * Advances the running actions by delta seconds. A finished action is taken off and let go
     * (which hands a pooled action back to its pool).
     */
    public void act(float delta) {
        for (int index = 0; index < actions.size; index++) {
            Action action = actions.get(index);
            if (action.act(delta)) {
                // The action may have changed the list while it ran (cleared it, added others).
                int at = index < actions.size && actions.get(index) == action ? index : indexOf(actions, action);
                if (at >= 0) {
                    actions.removeIndex(at);
                    action.setActor(null);
                    if (at <= index) {
                        index--;
                    }
                }
            }
        }
    }

    /** Draws the actor; the plain actor has nothing to draw. */
    public void draw(SpriteBatch batch, float parentAlpha) {
    }

    /** addAction(action) */
    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    /** addListener(listener); a listener already added is not added twice. */
    public void addListener(EventListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }
        if (!listeners.contains(listener, true)) {
            listeners.add(listener);
        }
    }

    /** clearActions(): stops and lets go of every running action. */
    public void clearActions() {
        for (int index = actions.size - 1; index >= 0; index--) {
            actions.get(index).setActor(null);
        }
        actions.clear();
    }

    /** getColor(): the colour itself, to be changed in place. */
    public Color getColor() {
        return color;
    }

    /** getZIndex(): the place among the parent's children, -1 without a parent. */
    public int getZIndex() {
        return parent == null ? -1 : indexOf(parent.children, this);
    }

    /**
     * localToAscendantCoordinates(ascendant, point): turns a point of this actor's coordinates into
     * the coordinates of the given ascendant (of the stage for null), in place.
     */
    public Vector2 localToAscendantCoordinates(Actor ascendant, Vector2 point) {
        Actor actor = this;
        do {
            actor.localToParentCoordinates(point);
            actor = actor.parent;
        } while (actor != null && actor != ascendant);
        return point;
    }

    /** localToStageCoordinates(point), in place. */
    public Vector2 localToStageCoordinates(Vector2 point) {
        return localToAscendantCoordinates(null, point);
    }

    /** remove(): takes the actor out of its parent; false when it had none. */
    public boolean remove() {
        return parent != null && parent.removeActor(this, true);
    }

    /** setColor(color): copies the colour. */
    public void setColor(Color color) {
        this.color.set(color);
    }

    /** setHeight(height) */
    public void setHeight(float height) {
        if (this.height != height) {
            this.height = height;
            sizeChanged();
        }
    }

    /** setOrigin(alignment): the origin at the centre (1), or at the sides named by top 2, bottom 4, left 8, right 16. */
    public void setOrigin(int alignment) {
        originX = (alignment & Align.left) != 0 ? 0 : (alignment & Align.right) != 0 ? width : width / 2;
        originY = (alignment & Align.bottom) != 0 ? 0 : (alignment & Align.top) != 0 ? height : height / 2;
    }

    /** setPosition(x, y) */
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** setRotation(degrees) */
    public void setRotation(float degrees) {
        rotation = degrees;
    }

    /** setSize(width, height) */
    public void setSize(float width, float height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            sizeChanged();
        }
    }

    /** setWidth(width) */
    public void setWidth(float width) {
        if (this.width != width) {
            this.width = width;
            sizeChanged();
        }
    }

    /** setX(x) */
    public void setX(float x) {
        this.x = x;
    }

    /** setY(y) */
    public void setY(float y) {
        this.y = y;
    }

    /**
     * setZIndex(index): moves the actor to that place among its parent's children (0 is drawn
     * first, at the back); an index past the end puts it in front.
     */
    public void setZIndex(int index) {
        if (index < 0) {
            throw new IllegalArgumentException("ZIndex cannot be < 0.");
        }
        if (parent == null) {
            return;
        }
        Array<Actor> children = parent.children;
        int current = indexOf(children, this);
        if (current < 0 || current == index) {
            return;
        }
        children.removeIndex(current);
        insert(children, Math.min(index, children.size), this);
    }

    /** Called when the width or height changes. */
    protected void sizeChanged() {
    }

    /**
     * The deepest actor at the point (in this actor's coordinates), or null. With touchable set,
     * actors that cannot be touched are passed over.
     */
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != Touchable.enabled) {
            return null;
        }
        if (!visible) {
            return null;
        }
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** Whether drawing and hit-testing apply this actor's own scale and rotation. */
    protected boolean appliesTransform() {
        return true;
    }

    /** Turns a point of this actor's coordinates into its parent's, in place. */
    public Vector2 localToParentCoordinates(Vector2 point) {
        if (!appliesTransform() || (rotation == 0 && scaleX == 1 && scaleY == 1)) {
            point.x += x;
            point.y += y;
            return point;
        }
        float localX = (point.x - originX) * scaleX;
        float localY = (point.y - originY) * scaleY;
        double radians = Math.toRadians(rotation);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        point.x = localX * cos - localY * sin + originX + x;
        point.y = localX * sin + localY * cos + originY + y;
        return point;
    }

    /** Turns a point of the parent's coordinates into this actor's, in place. */
    public Vector2 parentToLocalCoordinates(Vector2 point) {
        if (!appliesTransform() || (rotation == 0 && scaleX == 1 && scaleY == 1)) {
            point.x -= x;
            point.y -= y;
            return point;
        }
        float offsetX = point.x - x - originX;
        float offsetY = point.y - y - originY;
        double radians = Math.toRadians(rotation);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        point.x = (offsetX * cos + offsetY * sin) / scaleX + originX;
        point.y = (-offsetX * sin + offsetY * cos) / scaleY + originY;
        return point;
    }

    /** Turns a point of the stage's coordinates into this actor's, in place. */
    public Vector2 stageToLocalCoordinates(Vector2 point) {
        if (parent != null) {
            parent.stageToLocalCoordinates(point);
        }
        return parentToLocalCoordinates(point);
    }

    /** Whether this actor is the given one or one of its ancestors. */
    public boolean isAscendantOf(Actor actor) {
        for (Actor node = actor; node != null; node = node.parent) {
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
    public boolean fire(Event event) {
        if (event.stage == null) {
            event.stage = stage;
        }
        event.targetActor = this;
        for (Actor node = this; node != null && !event.stopped; node = node.parent) {
            node.notifyListeners(event);
            if (!event.bubbles) {
                break;
            }
        }
        return event.handled;
    }

    /** Tells this actor's listeners of the event; true when one of them handled it. */
    public boolean notifyListeners(Event event) {
        if (listeners.size == 0) {
            return event.handled;
        }
        event.listenerActor = this;
        // A listener may add or take listeners while it runs: tell those present now.
        Object[] snapshot = java.util.Arrays.copyOf(listeners.items, listeners.size);
        for (Object listener : snapshot) {
            if (((EventListener) listener).handle(event)) {
                event.handle();
            }
        }
        return event.handled;
    }

    /** Sets the stage of this actor (and, for groups, of its children). */
    protected void setStage(Stage stage) {
        this.stage = stage;
    }

    static <T> int indexOf(Array<T> array, T item) {
        for (int index = 0; index < array.size; index++) {
            if (array.items[index] == item) {
                return index;
            }
        }
        return -1;
    }

    static <T> void insert(Array<T> array, int index, T item) {
        array.add(item);
        System.arraycopy(array.items, index, array.items, index + 1, array.size - 1 - index);
        array.items[index] = item;
    }

    public boolean isVisible() { return visible; }
    public Group getParent() { return parent; }
    public Stage getStage() { return stage; }
    public float getX() { return x; }
    public float getY() { return y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public void setScaleX(float scaleX) { this.scaleX = scaleX; }
    public void setScaleY(float scaleY) { this.scaleY = scaleY; }
    /** setAlignment(int) on an actor: its origin at that alignment point (labels override it). */
    public void setAlignment(int alignment) { setOrigin(alignment); }
}
