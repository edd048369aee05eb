// Stand-in for the engine's ScrollPane: shows its one widget through its
// own rectangle, clipped to it, and scrolls it up and down when a touch drags it. The widget is
// at least as large as the pane (a widget that measures itself grows to its preferred size) and
// starts with its top at the pane's top. The style's knob (vScrollKnob) marks the scroll position at the
// right edge while the widget is taller than the pane; with fading (setFadeScrollBars), it shows for fadeDelaySeconds
// after a scroll and then fades out over fadeAlphaSeconds.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ScrollPane extends Group {
    /** ScrollPane style: vScrollKnob the scroll knob drawable (or null). */
    public static class ScrollPaneStyle {
        public Drawable vScrollKnob;

        public ScrollPaneStyle() {
        }
    }

    /** Seconds the knob takes to fade out. */
    public float fadeAlphaSeconds = 1;
    /** Seconds the knob stays after a scroll before it fades. */
    public float fadeDelaySeconds = 1;

    private final Actor widget;
    private final ScrollPaneStyle style;
    private boolean fadeScrollBars = true;
    private float scrollY;
    private float maxY;
    private float lastDragY;
    private float idleTime;

    public ScrollPane(Actor widget, ScrollPaneStyle style) {
        this.widget = widget;
        this.style = style;
        transform = false;
        addActor(widget);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                lastDragY = y;
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                scrollTo(scrollY + y - lastDragY);
                lastDragY = y;
            }
        });
        setSize(150, 150);
    }

    /** setFadeScrollBars(fade) */
    public void setFadeScrollBars(boolean fade) {
        fadeScrollBars = fade;
    }

    /** How far the widget is scrolled up from its top position, 0 to the widget height less the pane's. */
    public float getScrollY() {
        return scrollY;
    }

    public void scrollTo(float amount) {
        layout();
        scrollY = Math.max(0, Math.min(amount, maxY));
        idleTime = 0;
        layout();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        idleTime += delta;
    }

    /** Sizes the widget and places it for the scroll position. */
    private void layout() {
        float widgetWidth = Math.max(width, Cell.prefWidth(widget));
        float widgetHeight = Math.max(height, Cell.prefHeight(widget));
        widget.setSize(widgetWidth, widgetHeight);
        maxY = widgetHeight - height;
        scrollY = Math.max(0, Math.min(scrollY, maxY));
        widget.setPosition(0, height - widgetHeight + scrollY);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (x < 0 || x >= width || y < 0 || y >= height) {
            return null;
        }
        return super.hit(x, y, touchable);
    }

    @Override
    protected void drawChildren(SpriteBatch batch, float parentAlpha, float offsetX, float offsetY) {
        layout();
        if (stage == null) {
            return;
        }
        Rectangle area = new Rectangle();
        area.x = offsetX;
        area.y = offsetY;
        area.width = width;
        area.height = height;
        Rectangle scissor = new Rectangle();
        ScissorStack.calculateScissors(stage.viewport, batch.getTransformMatrix(), area, scissor);
        batch.flush();
        if (!ScissorStack.pushScissors(scissor)) {
            return;
        }
        try {
            super.drawChildren(batch, parentAlpha, offsetX, offsetY);
            drawKnob(batch, parentAlpha, offsetX, offsetY);
            batch.flush();
        } finally {
            ScissorStack.popScissors();
        }
    }

    private void drawKnob(SpriteBatch batch, float parentAlpha, float offsetX, float offsetY) {
        Drawable knob = style.vScrollKnob;
        if (knob == null || maxY <= 0) {
            return;
        }
        float alpha = 1;
        if (fadeScrollBars) {
            float fading = idleTime - fadeDelaySeconds;
            alpha = fading <= 0 ? 1 : fadeAlphaSeconds <= 0 ? 0 : Math.max(0, 1 - fading / fadeAlphaSeconds);
        }
        if (alpha <= 0) {
            return;
        }
        float knobHeight = Math.max(knob.getMinHeight(), height * height / (height + maxY));
        float knobWidth = knob.getMinWidth();
        float knobY = offsetY + (height - knobHeight) * (1 - scrollY / maxY);
        batch.setColor(color.r, color.g, color.b, parentAlpha * alpha);
        knob.draw(batch, offsetX + width - knobWidth, knobY, knobWidth, knobHeight);
    }
    /** setOverscroll(enabled): this pane always clamps the scroll to its ends, so it never overscrolls. */
    public void setOverscroll(boolean enabled) {
    }
}
