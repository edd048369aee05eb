package app.tutorial;

import app.intro.WordConnectScreen;

public final class CenteredTutorialStep extends TutorialActor {
    public CenteredTutorialStep(WordConnectScreen screen) {
        super(screen);
        // Starts fully transparent until shown.
        this.color.a = 0.0f;
    }

    @Override
    public final void setText(String text) {
        super.setText(text);
        this.messageLabel.setX((this.screen.stage.viewport.worldWidth - this.messageLabel.width) * 0.5f);
        this.messageLabel.setY(this.screen.stage.viewport.worldHeight * 0.5f);
        // Every call to setText shows the step again, with no completion callback.
        show(null);
    }
}
