package app.tutorial;

import com.badlogic.gdx.utils.Align;

import anim.tween.ActionFactory;
import app.intro.WordConnectScreen;
import assets.Assets;
import res.Regions;
import theme.Palette;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A tutorial step on top of the screen: a dark overlay with a hole around the target actor (the
 * hole lets touches through to the target), a pointer that pulses between minScale and
 * maxScale next to the target, and a message label. It fades in with show(Runnable) and out
 * with dismiss(Runnable, boolean), which then reports to callback and runs the dismiss action.
 */
public class TutorialActor extends Group {

    /** What a step reports when it is done (a button press or the expected move). */
    public interface TutorialCallback {
        void onComplete();
    }

    /** Shape of the hole around the target. */
    public enum HighlightShape {
        DISC, RECT
    }

    public final WordConnectScreen screen;
    /** Reported to when the step is dismissed. */
    public TutorialCallback callback;
    /** The tutorial step this one stands for (saved as reached when it is dismissed). */
    public int stepNumber;
    /** Smallest and largest scale of the pulsing pointer. */
    public float minScale = 1f;
    public float maxScale = 1.1f;
    public Label messageLabel;
    /** The pointer figure and the point on the target it points at (in this actor's coordinates). */
    public final Image figure;
    public final Vector2 anchor = new Vector2();
    public Actor target;
    public HighlightShape shape = HighlightShape.RECT;
    public final Color highlightColor = new Color(Palette.highlightColor);
    public Runnable onDismiss;
    /** The lit hole around the target and the pointer at it. */
    public final Highlight highlight = new Highlight();
    private float pointerRotation = 90f;
    private float pulseTime;
    private final Vector2 holeMin = new Vector2();
    private final Vector2 holeMax = new Vector2();

    public TutorialActor(WordConnectScreen screen) {
        this.screen = screen;
        setSize(screen.stage.viewport.worldWidth, screen.stage.viewport.worldHeight);
        figure = new Image(Regions.arrow);
        figure.setSize(Regions.arrow.regionWidth, Regions.arrow.regionHeight);
        figure.originX = figure.width * 0.5f;
        figure.originY = 0;
        figure.touchable = Touchable.disabled;
        figure.visible = false;
        addActor(figure);
    }

    /** Points the step at target and cuts the overlay's hole around it. */
    public void attachTo(Actor target, HighlightShape shape) {
        this.target = target;
        this.shape = shape;
        updateHole();
        figure.visible = true;
        placeFigure();
    }

    /** Turns the pointer around the target: 90 points down from above, 0 from the right side. */
    public void setPointerRotation(float degrees) {
        pointerRotation = degrees;
        placeFigure();
    }

    public void setHighlight(Color color) {
        highlightColor.set(color);
    }

    public void setOnDismiss(Runnable action) {
        onDismiss = action;
    }

    /** Shows text in the message label, centred across the screen; subclasses place it. */
    public void setText(String text) {
        if (messageLabel == null) {
            BitmapFont font = screen.game.assets.get(BitmapFont.class, Assets.font2);
            // the dial steps colour their words with markup ("[#602E04]...[]")
            font.markupEnabled = true;
            messageLabel = new Label(text, new Label.LabelStyle(font, Palette.textColor));
            messageLabel.setAlignment(Align.center, Align.center);
            messageLabel.touchable = Touchable.disabled;
            addActor(messageLabel);
        } else {
            messageLabel.setText(text);
        }
        // a message wider than the screen is scaled down to fit
        messageLabel.setFontScale(1f);
        messageLabel.pack();
        if (messageLabel.width > width * 0.95f) {
            messageLabel.setFontScale(width * 0.95f / messageLabel.width);
            messageLabel.pack();
        }
        messageLabel.setX((width - messageLabel.width) * 0.5f);
    }

    /** Fades the step in over 0.3 s, then runs onShown (when given). */
    public void show(Runnable onShown) {
        visible = true;
        clearActions();
        Action fade = ActionFactory.newAlphaAction(1f, 0.3f);
        addAction(onShown == null ? fade : ActionFactory.newSequenceAction(fade, ActionFactory.newRunnableAction(onShown)));
    }

    /**
     * Ends the step: fades out (over 0.3 s when animated, else at once), removes it, reports to
     * callback, then runs the dismiss action and after.
     */
    public void dismiss(final Runnable after, boolean animated) {
        touchable = Touchable.disabled;
        Runnable finish = () -> {
            remove();
            if (callback != null) {
                callback.onComplete();
            }
            if (onDismiss != null) {
                onDismiss.run();
            }
            if (after != null) {
                after.run();
            }
        };
        clearActions();
        if (animated) {
            addAction(ActionFactory.newSequenceAction(ActionFactory.newAlphaAction(0f, 0.3f), ActionFactory.newRunnableAction(finish)));
        } else {
            finish.run();
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (target != null) {
            updateHole();
            placeFigure();
            // one pulse a second between minScale and maxScale
            pulseTime += delta;
            float wave = 0.5f - 0.5f * (float) Math.cos(pulseTime * Math.PI * 2);
            figure.scaleX = figure.scaleY = minScale + (maxScale - minScale) * wave;
        }
    }

    /** Touches inside the hole go on to the target; the rest of the screen is blocked. */
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable == Touchable.disabled) {
            return null;
        }
        if (target != null && inHole(x, y)) {
            return null;
        }
        Actor child = super.hit(x, y, touchable);
        if (child != null) {
            return child;
        }
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        float alpha = color.a * parentAlpha;
        Color dim = Palette.overlayColor;
        batch.setColor(dim.r, dim.g, dim.b, dim.a * alpha);
        TextureRegion pixel = Regions.rect;
        if (target == null) {
            batch.draw(pixel, x, y, width, height);
        } else {
            float left = x + holeMin.x, bottom = y + holeMin.y, right = x + holeMax.x, top = y + holeMax.y;
            batch.draw(pixel, x, y, width, bottom - y);
            batch.draw(pixel, x, top, width, y + height - top);
            batch.draw(pixel, x, bottom, left - x, top - bottom);
            batch.draw(pixel, right, bottom, x + width - right, top - bottom);
            batch.setColor(highlightColor.r, highlightColor.g, highlightColor.b, 0.25f * alpha);
            batch.draw(pixel, left, bottom, right - left, top - bottom);
        }
        batch.setColor(1, 1, 1, 1);
        super.draw(batch, parentAlpha);
    }

    private boolean inHole(float x, float y) {
        if (shape == HighlightShape.DISC) {
            float cx = (holeMin.x + holeMax.x) * 0.5f, cy = (holeMin.y + holeMax.y) * 0.5f;
            float r = (holeMax.x - holeMin.x) * 0.5f;
            return (x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r;
        }
        return x >= holeMin.x && x <= holeMax.x && y >= holeMin.y && y <= holeMax.y;
    }

    /** The target's bounds in this actor's coordinates (a square around its centre for DISC). */
    private void updateHole() {
        Vector2 corner = new Vector2();
        Actor root = screen.stage.root;
        target.localToAscendantCoordinates(root, corner);
        float x = corner.x - this.x, y = corner.y - this.y;
        float w = target.width * target.scaleX, h = target.height * target.scaleY;
        if (shape == HighlightShape.DISC) {
            float r = Math.max(w, h) * 0.5f * 1.1f, cx = x + w * 0.5f, cy = y + h * 0.5f;
            holeMin.x = cx - r; holeMin.y = cy - r; holeMax.x = cx + r; holeMax.y = cy + r;
        } else {
            holeMin.x = x; holeMin.y = y; holeMax.x = x + w; holeMax.y = y + h;
        }
    }

    /** Sets anchor to the edge of the hole on the pointer's side and hangs the figure there. */
    private void placeFigure() {
        if (target == null) {
            return;
        }
        float cx = (holeMin.x + holeMax.x) * 0.5f, cy = (holeMin.y + holeMax.y) * 0.5f;
        double angle = Math.toRadians(pointerRotation);
        float rx = (holeMax.x - holeMin.x) * 0.5f, ry = (holeMax.y - holeMin.y) * 0.5f;
        anchor.x = cx + (float) Math.cos(angle) * rx;
        anchor.y = cy + (float) Math.sin(angle) * ry;
        // the figure's tip (its bottom centre) sits on the anchor, the figure points at the centre
        figure.setPosition(anchor.x - figure.originX, anchor.y);
        figure.setRotation(pointerRotation - 90f);
    }

    /** The lit hole and the pointer of a step. */
    public final class Highlight {
        /** Stops drawing the hole and the pointer: the overlay then covers the whole screen. */
        public void hide() {
            target = null;
            figure.visible = false;
        }
    }
}
