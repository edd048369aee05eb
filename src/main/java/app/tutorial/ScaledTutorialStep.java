package app.tutorial;

import graphics.Color;

import styles.AnimationSpec;
import styles.ButtonStyle;

import widgets.PlayButtonWidget;

import listeners.ClickListener2;

import utils.ObjectPool;

import theme.Palette;

import assets.AssetKeys;

import app.intro.WordConnectScreen;

import app.ui.ViewUtils;

/**
 * Tutorial step that shows its message below the figure and can add a centred button under the
 * message.
 */
public final class ScaledTutorialStep extends TutorialActor {
    public PlayButtonWidget bubble;
    public Color overlay;

    public ScaledTutorialStep(WordConnectScreen activity) {
        super(activity);
        this.scaleFactor = 1.005f;
    }

    @Override
    public final boolean remove() {
        Color overlayColor = this.overlay;
        if (overlayColor != null) {
            ObjectPool.free(overlayColor);
        }
        return super.remove();
    }

    @Override
    public final void setMessage(String str) {
        super.setMessage(str);
        this.messageLabel.setX((this.screen.display.bounds.width - this.messageLabel.width) * 0.5f);
        // Puts the label below the scaled figure, with a gap of a tenth of the label's height.
        this.messageLabel.setY(this.anchor.y - (this.figure.height * this.figure.scaleY) - (this.messageLabel.height * 1.1f));
    }

    /**
     * Reads messageLabel.y, so setMessage must run before this method.
     */
    public final void addButton(String str) {
        PlayButtonWidget.Builder builder = new PlayButtonWidget.Builder();
        String key = AssetKeys.buttonStyle;
        builder.style = (ButtonStyle) this.screen.game.assets.get(ButtonStyle.class, key);
        builder.textColor = Palette.textColor;
        Color baseColor = Palette.buttonColor;
        // normalSpec is the shared ViewUtils.panelSpec, so setting its colour changes it for every
        // other user of that spec.
        AnimationSpec normalSpec = ViewUtils.panelSpec;
        Color normalColor = normalSpec.color;
        normalColor.set(baseColor);
        AnimationSpec pressedSpec = new AnimationSpec(ViewUtils.panelSpec, ViewUtils.panelSpec.color);
        // Pressed state uses a slightly darker copy of the base color.
        this.overlay = ObjectPool.obtain(Color.class);
        // Alpha is forced to 1. For example, a red channel of 0.5 becomes 0.45.
        this.overlay.setRgba(baseColor.red * 0.9f, 0.9f * baseColor.green, baseColor.blue * 0.9f, 1.0f);
        pressedSpec.color.set(this.overlay);
        builder.normalBackground = new ClickListener2(normalSpec);
        builder.pressedBackground = new ClickListener2(pressedSpec);
        PlayButtonWidget playButtonWidget = new PlayButtonWidget(str, builder);
        this.bubble = playButtonWidget;
        // Width and height both grow by 30% of the original width. For example, 200 by 60 becomes
        // 260 by 120.
        float extra = playButtonWidget.width * 0.3f;
        playButtonWidget.setWidth(playButtonWidget.width + extra);
        this.bubble.setHeight(this.bubble.height + extra);
        this.bubble.setX((this.screen.display.bounds.width - this.bubble.width) * 0.5f);
        // Places the button 1.5 of its own heights below the label's y.
        this.bubble.setY((this.messageLabel.y) - (this.bubble.height * 1.5f));
        addActor(this.bubble);
    }
}
