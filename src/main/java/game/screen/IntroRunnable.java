/*
 * Starts the return of the bonus words layer. It queues on the layer a sequence that first runs
 * the alpha action and only then runs the screen's resetAction, so the layer is moved back after
 * the fade.
 */
package game.screen;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import anim.tween.ActionFactory;

public final class IntroRunnable implements Runnable {
	public final WordConnectScreen screen;

	public IntroRunnable(WordConnectScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		// SequenceAction gets the alpha action to 0 first and resetAction second.
		screen.board.bonusWords.addAction(new SequenceAction(
				ActionFactory.newAlphaAction(0.0F, 0.1F),
				ActionFactory.newRunnableAction(screen.resetAction)));
	}
}
