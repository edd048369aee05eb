package game.screen;

import R0.k_2;

import U0.b_2;
import U0.e_2;
import U0.i_2;

import W0.c_2;
import W0.x_2;

import game.bonus.BonusWordsLayer;
import game.bonus.GameStage;

import X0.d_2;

public final class ConnectTransitionListener extends d_2 {
	public final WordConnectScreen screen;

	public ConnectTransitionListener(WordConnectScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void b(b_2 a) {
		final x_2 resultPanel;
		GameStage board;
		WordConnectScreen owner;
		b_2 pulseTarget;
		b_2 bonusWords;
		e_2 root;
		k_2 d;
		BonusWordsLayer layer;
		c_2 button;

		resultPanel = screen.resultPanel;

		// Does nothing unless resultPanel.q is true.
		if (!resultPanel.q) {
			return;
		}

		(owner = screen).j.m.p = i_2.disabled;
		// Setting A0 here makes onBack take the resetAction path instead of closing directly.
		resultPanel.A0 = true;
		bonusWords = (board = owner.board).bonusWords;

		// Saved so ResetBoardRunnable can put the layer back with X(lastX, lastY).
		owner.lastX = bonusWords.s;
		owner.lastY = bonusWords.t;

		d = new k_2();
		bonusWords.M(root = owner.content, d);

		layer = board.bonusWords;

		layer.R();

		// The layer takes the d values that M filled in against root, after R().
		layer.X(d.j, d.k);

		if ((button = layer.bonusButton) != null) {
			button.A0 = true;
		}

		root.i0(layer);

		pulseTarget = owner.pulseTarget;
		d = new k_2(pulseTarget.w, pulseTarget.x);
		pulseTarget.M(layer, d);

		// 15 matches the word target shown in both screens' progress text.
		layer.spawnWords(15, d.j, d.k, owner.introAction);
	}
}
