package game.screen;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import game.bonus.BonusWordsLayer;
import game.bonus.GameStage;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ConnectTransitionListener extends ClickListener {
	public final WordConnectScreen screen;

	public ConnectTransitionListener(WordConnectScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(Actor a) {
		final TextButton resultPanel;
		GameStage board;
		WordConnectScreen owner;
		Actor pulseTarget;
		Actor bonusWords;
		Group root;
		Vector2 d;
		BonusWordsLayer layer;
		Button button;

		resultPanel = screen.resultPanel;

		// Does nothing unless resultPanel.visible is true.
		if (!resultPanel.visible) {
			return;
		}

		(owner = screen).stage.root.touchable = Touchable.disabled;
		// Setting isDisabled here makes onBackPressed take the resetAction path instead of closing directly.
		resultPanel.isDisabled = true;
		bonusWords = (board = owner.board).bonusWords;

		// Saved so ResetBoardRunnable can put the layer back with setPosition(lastX, lastY).
		owner.lastX = bonusWords.x;
		owner.lastY = bonusWords.y;

		d = new Vector2();
		bonusWords.localToAscendantCoordinates(root = owner.content, d);

		layer = board.bonusWords;

		layer.remove();

		// The layer takes the d values that localToAscendantCoordinates filled in against root, after remove().
		layer.setPosition(d.x, d.y);

		if ((button = layer.bonusButton) != null) {
			button.isDisabled = true;
		}

		root.addActor(layer);

		pulseTarget = owner.pulseTarget;
		d = new Vector2(pulseTarget.originX, pulseTarget.originY);
		pulseTarget.localToAscendantCoordinates(layer, d);

		// 15 matches the word target shown in both screens' progress text.
		layer.spawnWords(15, d.x, d.y, owner.introAction);
	}
}
