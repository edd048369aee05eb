/*
 * Undoes the move made by ConnectTransitionListener. It detaches the bonus words layer from
 * content, restores its saved lastX and lastY, re-enables its bonus button, resets its alpha and
 * re-adds it to the board. It then clears stopped and closes the screen.
 */
package game.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import game.bonus.BonusWordsLayer;
import game.bonus.GameStage;

public final class ResetBoardRunnable implements Runnable {
	public final WordConnectScreen screen;

	public ResetBoardRunnable(WordConnectScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		GameStage board;
		BonusWordsLayer layer;
		Button button;

		// remove() detaches the layer from content, where the transition put it, before it is
		// repositioned in board coordinates.
		screen.board.bonusWords.remove();
		screen.board.bonusWords.setPosition(screen.lastX, screen.lastY);

		board = screen.board;
		layer = board.bonusWords;
		if ((button = layer.bonusButton) != null) {
			button.isDisabled = false;
		}

		// color.a goes back to 1.0 before the layer is added to board again.
		layer.color.a = 1.0F;
		board.addActor(layer);
		screen.board.bonusWords.stopped = false;
		screen.close();
	}
}
