package app.intro;

import game.GameActivity;

/** Leaves the level for the title screen (the back key's confirm popup, answered yes). */
public final class ConfirmedTask implements Runnable {
    public final GameActivity game;

    public ConfirmedTask(GameActivity game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.setScreen(new IntroScreen(game));
    }
}
