package app.search;

import W0.x_2;

import app.intro.WordConnectScreen;
import assets.Assets;
import theme.Palette;
import app.ui.ViewUtils;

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
        content.c0(isSmall ? width * 0.7f : width * 0.8f);

        // --- Message Label ---
        E0.b_2 messageFont = screen.game.assets.get(E0.b_2.class, Assets.font2);
        W0.i_2.a_2 messageStyle = new W0.i_2.a_2(messageFont, Palette.buttonColor);

        W0.i_2 messageLabel = new W0.i_2(message, messageStyle);
        messageLabel.p0();
        messageLabel.c0(content.u_3 * 0.8f);
        messageLabel.k0(1, 1);
        // The pane height depends on the label's laid-out size, so the label must be sized before
        // this line.
        content.V(ViewUtils.greenButtonUp.b() * 4.5f + messageLabel.v);

        // --- Header ---
        addPanel();
        setTitle(title);

        // --- Main Layout ---
        messageLabel.d0((content.u_3 - messageLabel.u_3) * .5f);
        messageLabel.e0(content.v * .5f);
        content.i0(messageLabel);

        // --- Actions ---
        x_2.a_2 actionStyle = new x_2.a_2();
        actionStyle.e = screen.game.assets.get(E0.b_2.class, Assets.font1);
        actionStyle.a = new X0.i_2(ViewUtils.greenButtonUp);
        actionStyle.b = new X0.i_2(ViewUtils.greenButtonDown);

        x_2 submitButton = new x_2(buttonText, actionStyle);
        submitButton.D0.l0(1f);
        submitButton.c0(content.u_3 * 0.7f);
        submitButton.d0((content.u_3 - submitButton.u_3) * .5f);
        submitButton.e0(this.v * .03f);

        content.i0(submitButton);

        // The click disables input before closing, so the pane ignores further taps; onDismissed
        // sets it back to enabled.
        submitButton.B(new X0.d_2() {
            @Override
            public final void b(U0.b_2 actor) {
                PromptScene.this.j.m.p = U0.i_2.disabled;
                PromptScene.this.close();
            }
        });
    }

    @Override
    public final void onOpened() {
        j.m.p = U0.i_2.enabled;
    }

    @Override
    public final void onDismissed() {
        super.onDismissed();
        j.m.p = U0.i_2.enabled;

        // The callback is optional; it runs after the base dismissal and before the popup is
        // removed from the host.
        if (completionAction != null) {
            completionAction.run();
        }

        host.removePopup(this.pendingId);
    }
}
