/*
 * Tutorial step that puts its message below the scaled figure. showTutorial can add a centred text
 * button under that message. The button's pressed color comes from the Color pool in showTutorial,
 * and remove returns it.
 */
package app.tutorial;

import theme.Palette;

import assets.Assets;

import app.intro.WordConnectScreen;

import app.ui.ViewUtils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public final class ScaledTutorialStep extends TutorialActor {
    public TextButton bubble;
    public Color pressedColor;

    public ScaledTutorialStep(WordConnectScreen screen) {
        super(screen);
        this.maxScale = 1.005f;
    }

    @Override
    public final boolean remove() {
        Color overlayColor = this.pressedColor;
        if (overlayColor != null) {
            // pressedColor is null if showTutorial never ran, so only a pooled color is freed.
            Pools.free(overlayColor);
        }
        return super.remove();
    }

    @Override
    public final void setText(String text) {
        super.setText(text);
        this.messageLabel.setX((this.screen.stage.viewport.worldWidth - this.messageLabel.width) * 0.5f);
        // The label sits below the anchor by the figure's scaled height plus 1.1 label heights;
        // for example, anchor y 500, height 100 at scale 0.8 and label height 40 give 500 - 80 -
        // 44 = 376.
        this.messageLabel.setY(this.anchor.y - (this.figure.height * this.figure.scaleY) - (this.messageLabel.height * 1.1f));
    }

    /**
     * Reads messageLabel's y, so setText must run before this method.
     */
    public final void showTutorial(String buttonText) {
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        buttonStyle.font = this.screen.game.assets.get(BitmapFont.class, Assets.font2);
        buttonStyle.fontColor = Palette.textColor;
        Color baseColor = Palette.buttonColor;
        NinePatch normalSpec = ViewUtils.panelSpec;
        // normalSpec is the shared ViewUtils.panelSpec itself, so this color is set on that shared
        // patch. pressedSpec is a separate copy made afterwards.
        normalSpec.color.set(baseColor);
        NinePatch pressedSpec = new NinePatch(ViewUtils.panelSpec, ViewUtils.panelSpec.color);
        // Pressed state uses a slightly darker copy of the base color.
        this.pressedColor = Pools.obtain(Color.class);
        // Each RGB channel is scaled by 0.9 and alpha is 1; for example, (0.5, 0.6, 1.0) becomes
        // (0.45, 0.54, 0.9, 1.0).
        this.pressedColor.set(baseColor.r * 0.9f, 0.9f * baseColor.g, baseColor.b * 0.9f, 1.0f);
        pressedSpec.color.set(this.pressedColor);
        buttonStyle.up = new NinePatchDrawable(normalSpec);
        buttonStyle.down = new NinePatchDrawable(pressedSpec);
        TextButton button = new TextButton(buttonText, buttonStyle);
        this.bubble = button;
        // Both sides grow by 30% of the original width; for example, a 200 by 50 button becomes
        // 260 by 110.
        float extra = button.width * 0.3f;
        button.setWidth(button.width + extra);
        this.bubble.setHeight(this.bubble.height + extra);
        this.bubble.setX((this.screen.stage.viewport.worldWidth - this.bubble.width) * 0.5f);
        // The button's bottom sits 1.5 button heights below the label's y.
        this.bubble.setY((this.messageLabel.y) - (this.bubble.height * 1.5f));
        addActor(this.bubble);
    }
}
