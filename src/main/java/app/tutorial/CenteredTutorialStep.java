package app.tutorial;

import app.intro.WordConnectScreen;

public final class CenteredTutorialStep extends TutorialActor {
    public CenteredTutorialStep(WordConnectScreen activity) {
        super(activity);
        // Starts fully transparent until shown.
        this.color.alpha = 0.0f;
    }

    @Override
    public final void setMessage(String str) {
        super.setMessage(str);
        this.messageLabel.setX((this.screen.display.bounds.width - this.messageLabel.width) * 0.5f);
        this.messageLabel.setY(this.screen.display.bounds.height * 0.5f);
        // Every call to setMessage shows the step again, with no completion callback.
        show(null);
    }
}
