/*
 * Completion screen for the bonus words counter. show resets the saved extra word count to 0, adds
 * 100 coins, fills the progress bar and shows 15 of 15. draw keeps pulseTarget spinning. While
 * ConnectTransitionListener's flyout is running, back stops the bonus layer and runs resetAction;
 * otherwise back just closes the screen.
 */
package game.screen;

import com.badlogic.gdx.backends.android.AndroidPreferences;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.scenes.scene2d.Actor;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import core.AppContainer;
import app.game.PressableGroup;
import app.search.BaseScene;

import anim.tween.ActionFactory;
import anim.tween.ParcelUtils;

import game.bonus.GameStage;

import game.data.GameGlobals;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Pools;

public final class WordConnectScreen extends BaseScene {
	public GameStage board;
	/**
	 * lastX and lastY hold the bonus layer's board position, saved by ConnectTransitionListener
	 * and restored by ResetBoardRunnable.
	 */
	public float lastX;
	public float lastY;
	public PressableGroup progressBar;
	public TextButton resultPanel;
	public Image pulseTarget;
	public Label collectedLabel;

	/**
	 * introAction is handed to spawnWords by ConnectTransitionListener; resetAction is run by
	 * IntroRunnable after the fade and directly by onBackPressed.
	 */
	public IntroRunnable introAction;
	public ResetBoardRunnable resetAction;

	public WordConnectScreen(float w, float h, app.intro.WordConnectScreen gameScreen) {
		super(w, h, gameScreen);
	}

	@Override
	public final void show() {
		super.show();
		AndroidPreferences prefs;

		String key = GameGlobals.key("KEY_EXTRA_WORD_COUNT_MOON_WORD_CONNECT");
		(prefs = AppContainer.instance.getPreferences()).putInteger(key, 0);
		prefs.flush();

		GameGlobals.save();

		// Each call to show adds 100 coins.
		ParcelUtils.setCoinCount(ParcelUtils.getCoinCount() + 100);

		// The factor 1.0 matches the 15 of 15 message, so the bar is drawn fully filled.
		progressBar.clipArea.width = progressBar.upRegion.regionWidth * 1.0F;

		String message = ActionFactory.formatMessage("extra_words_collected", 15,
				15);

		collectedLabel.setText(message);

		GlyphLayout layout;

		layout = Pools.obtain(GlyphLayout.class);

		layout.setText(collectedLabel.style.font, message);

		// Scale is bar width over label width, e.g. 300/400 = 0.75.
		collectedLabel.setFontScale(progressBar.width / collectedLabel.width);

		Pools.free(layout);

		// Centres the scaled label in content, e.g. (720 - 400*0.75)/2 = 210.
		collectedLabel.setX((this.content.width - collectedLabel.width * collectedLabel.fontScaleX) * 0.5F);

		// Cleared on every show, so back closes directly until the transition listener sets it
		// again.
		this.resultPanel.isDisabled = false;
	}

	@Override
	public final void draw(SpriteBatch batch, float value) {
		Actor target;
		super.draw(batch, value);

		// Adds 0.5 to rotation on every draw call, only while this scene and pulseTarget both have visible set.
		if (this.visible && (target = this.pulseTarget) != null && target.visible) {
			target.setRotation(target.rotation + 0.5F);
		}
	}

	@Override
	public final boolean onBackPressed() {

		// isDisabled is set by ConnectTransitionListener; once set, back runs resetAction instead of
		// close(). Both paths return true.
		if (this.resultPanel.isDisabled) {
			// The layer is stopped and its score set to the current coin count before resetAction
			// puts it back on the board.
			this.board.bonusWords.stopBonusWords();

			this.board.bonusWords.setScore(ParcelUtils.getCoinCount());

			resetAction.run();
			return true;
		}

		this.close();

		return true;
	}

	@Override
	public final void onDismissed() {
		super.onDismissed();
		this.stage.root.touchable = Touchable.enabled;
		this.remove();
	}

	@Override
	public final void onOpened() {
		// Re-enables input that DisableInputListener or ConnectTransitionListener turned off on
		// the stage root.
		this.stage.root.touchable = Touchable.enabled;
	}
}
