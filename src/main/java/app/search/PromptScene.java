/*
 * Single-button message popup. The constructor sizes the content from the screen width and the
 * message height, then adds the panel, the title, a centred message and one button. Clicking the
 * button disables input and closes the scene. When dismissal finishes, onDismissed re-enables
 * input, runs the completion action and asks the host to remove the popup.
 */
package app.search;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import app.intro.WordConnectScreen;
import assets.Assets;
import theme.Palette;
import app.ui.ViewUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public final class PromptScene extends BaseScene {
    public final Runnable completionAction;

    public PromptScene(float width, float height, WordConnectScreen screen, String title, String message, String buttonText, Runnable completionCallback) {
        super(width, height, screen);
        this.completionAction = completionCallback;

        boolean isSmall = ViewUtils.isNarrowScreen();
        // Narrow screens use 70% of the width, others 80%.
        content.setWidth(isSmall ? width * 0.7f : width * 0.8f);

        // --- Message Label ---
        BitmapFont messageFont = screen.game.assets.get(BitmapFont.class, Assets.font2);
        Label.LabelStyle messageStyle = new Label.LabelStyle(messageFont, Palette.buttonColor);

        Label messageLabel = new Label(message, messageStyle);
        messageLabel.pack();
        // After pack the label is widened to 80% of content, and centre alignment keeps the text
        // centred within that width.
        messageLabel.setWidth(content.width * 0.8f);
        messageLabel.setAlignment(Align.center, Align.center);
        // Height fits four and a half button heights plus the message: 100-high buttons and a
        // 60-high message give 510.
        content.setHeight(ViewUtils.greenButtonUp.getTotalHeight() * 4.5f + messageLabel.height);

        // --- Header ---
        addPanel();
        setTitle(title);

        // --- Main Layout ---
        messageLabel.setX((content.width - messageLabel.width) * .5f);
        // The message's bottom edge sits at the vertical middle of the content.
        messageLabel.setY(content.height * .5f);
        content.addActor(messageLabel);

        // --- Actions ---
        TextButton.TextButtonStyle actionStyle = new TextButton.TextButtonStyle();
        actionStyle.font = screen.game.assets.get(BitmapFont.class, Assets.font1);
        actionStyle.up = new NinePatchDrawable(ViewUtils.greenButtonUp);
        actionStyle.down = new NinePatchDrawable(ViewUtils.greenButtonDown);

        TextButton submitButton = new TextButton(buttonText, actionStyle);
        submitButton.label.setFontScale(1f);
        submitButton.setWidth(content.width * 0.7f);
        submitButton.setX((content.width - submitButton.width) * .5f);
        // The bottom margin uses the scene's height, not content's: a 1000-high scene puts the
        // button at y = 30.
        submitButton.setY(this.height * .03f);

        content.addActor(submitButton);

        submitButton.addListener(new ClickListener() {
            @Override
            public final void clicked(Actor actor) {
                // Input stays off until onDismissed turns it back on.
                PromptScene.this.stage.root.touchable = Touchable.disabled;
                PromptScene.this.close();
            }
        });
    }

    @Override
    public final void onOpened() {
        stage.root.touchable = Touchable.enabled;
    }

    @Override
    public final void onDismissed() {
        super.onDismissed();
        stage.root.touchable = Touchable.enabled;

        // Runs after the dismiss animations, so the action sees the popup already hidden.
        if (completionAction != null) {
            completionAction.run();
        }

        host.removePopup(this.pendingId);
    }
}
