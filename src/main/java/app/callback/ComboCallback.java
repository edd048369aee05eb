package app.callback;

import app.game.LevelClearPopup;
import game.bonus.BonusWordsLayer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.Vector2;

/**
 * Runs once the level-clear popup's next button has faded in. Kind 2: the coins the level's combo
 * earned (already saved) fly from the combo label into the coin counter, which the popup holds
 * meanwhile; when the counter has counted up, the popup's comboFadeOut fades the counter and the
 * label out and hands the counter back to the top bar.
 */
public final class ComboCallback implements Runnable {

    public final int count;
    public final int kind;
    public final LevelClearPopup popup;

    public ComboCallback(int count, int kind, LevelClearPopup popup) {
        this.count = count;
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public void run() {
        if (kind != 2 || count <= 0 || popup.comboGroup == null) {
            return;
        }
        BonusWordsLayer coins = popup.levelHost.topBar.bonusWords;
        Actor label = popup.comboGroup;
        // The coins start at the label's centre, taken into the counter's coordinates.
        Vector2 start = label.localToStageCoordinates(new Vector2(label.width * 0.5F, label.height * 0.5F));
        coins.stageToLocalCoordinates(start);
        // At most 15 coins fly, as for a coin tile; the counter still counts up to the full sum.
        coins.spawnWords(Math.min(count, 15), start.x, start.y, popup.comboFadeOut);
    }
}
