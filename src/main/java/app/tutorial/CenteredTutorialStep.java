package app.tutorial;

import app.intro.WordConnectScreen;

public final class CenteredTutorialStep extends TutorialActor {
    public CenteredTutorialStep(WordConnectScreen screen) {
        super(screen);
        // Starts fully transparent until shown.
        this.B.d = 0.0f;
    }

    @Override
    public final void setText(String text) {
        super.setText(text);
        this.messageLabel.d0((this.screen.stage.j.b - this.messageLabel.u_3) * 0.5f);
        this.messageLabel.e0(this.screen.stage.j.c * 0.5f);
        // Every call to setText shows the step again, with no completion callback.
        show(null);
    }
}
