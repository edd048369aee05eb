package app.search;

import W0.x_2;

import app.intro.WordConnectScreen;
import assets.Assets;
import theme.Palette;
import app.ui.ViewUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * One-button prompt; the completion callback runs only after the close sequence ends, in
 * onDismissed.
 */
public final class PromptScene extends BaseScene {
    public final Runnable completionAction;

    public PromptScene(float width, float height, WordConnectScreen screen, String title, String message, String buttonText, Runnable completionCallback) {
        super(width, height, screen);
        this.completionAction = completionCallback;

        boolean isSmall = ViewUtils.isNarrowScreen();
        // Narrow screens get a pane 70% of the width instead of 80%.
        content.setWidth(isSmall ? width * 0.7f : width * 0.8f);

        // --- Message Label ---
        BitmapFont messageFont = screen.game.assets.get(BitmapFont.class, Assets.font2);
        W0.i_2.a_2 messageStyle = new W0.i_2.a_2(messageFont, Palette.buttonColor);

        W0.i_2 messageLabel = new W0.i_2(message, messageStyle);
        messageLabel.p0();
        messageLabel.setWidth(content.width * 0.8f);
        messageLabel.k0(1, 1);
        // The pane height depends on the label's laid-out size, so the label must be sized before
        // this line.
        content.setHeight(ViewUtils.greenButtonUp.getTotalHeight() * 4.5f + messageLabel.height);

        // --- Header ---
        addPanel();
        setTitle(title);

        // --- Main Layout ---
        messageLabel.setX((content.width - messageLabel.width) * .5f);
        messageLabel.setY(content.height * .5f);
        content.addActor(messageLabel);

        // --- Actions ---
        x_2.a_2 actionStyle = new x_2.a_2();
        actionStyle.e = screen.game.assets.get(BitmapFont.class, Assets.font1);
        actionStyle.a = new X0.i_2(ViewUtils.greenButtonUp);
        actionStyle.b = new X0.i_2(ViewUtils.greenButtonDown);

        x_2 submitButton = new x_2(buttonText, actionStyle);
        submitButton.D0.l0(1f);
        submitButton.setWidth(content.width * 0.7f);
        submitButton.setX((content.width - submitButton.width) * .5f);
        submitButton.setY(this.height * .03f);

        content.addActor(submitButton);

        // The click disables input before closing, so the pane ignores further taps; onDismissed
        // sets it back to enabled.
        submitButton.addListener(new X0.d_2() {
            @Override
            public final void b(Actor actor) {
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

        // The callback is optional; it runs after the base dismissal and before the popup is
        // removed from the host.
        if (completionAction != null) {
            completionAction.run();
        }

        host.removePopup(this.pendingId);
    }
}
