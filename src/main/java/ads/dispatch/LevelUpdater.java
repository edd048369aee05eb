/*
 * Runs after a word result: it takes the newest pending word, counts it as solved unless its
 * complete flag is set, and decides whether the level is over. While play continues, it runs the
 * single-word check, resets the idle timer, may advance the dial tutorial and hands remaining
 * queued words to handleWordResult. Once progress is complete and every word is counted, it
 * reveals leftover state-2 tiles and zeroes the saved combo. It then either shows the level-clear
 * screen or posts a CallbackRunnable to the launcher's UI thread, closes the tutorial and plays
 * the end chime.
 */
package ads.dispatch;

import app.consent.CallbackRunnable;
import app.intro.LevelClearBuilder;
import app.intro.MoonWordConnectGameScreen;
import app.tutorial.DialTutorialStep;
import app.tutorial.TutorialActor;
import app.common.DateHolidayUtils;

import game.data.GameGlobals;
import game.level.Progress;
import game.level.Word;
import game.moon.BoardScreen;
import game.moon.BoardTile;
import game.moonwordconnect.ConfettiActor;
import game.ui.CountdownTimer;

import java.util.HashMap;

import word.crossword.activityMoonCrossWordConnect.AndroidLauncherMoonWordConnect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.audio.Sound;

public final class LevelUpdater implements Runnable {

    public final LevelController controller;

    public LevelUpdater(LevelController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        LevelController self = controller;
        Word word = null;
        if (!self.pendingWords.isEmpty()) {
            // removeLast takes the newest entry, the same one handleWordResult inspected with
            // last().
            Word popped = self.pendingWords.removeLast();
            word = popped;
            if (!popped.complete) {
                self.solvedWords.add(word);
            }
        }
        // solvedWords is a set, so a word added twice counts once.
        int solvedCount = self.solvedWords.size();
        Progress state = self.progress;
        // After loadLevel leaves wordCount at 0, it is counted here from the grid and then kept.
        if (state.wordCount == 0) {
            state.wordCount = state.grid.getWords(true).size;
        }
        boolean allSolved = solvedCount == state.wordCount;
        if (self.pendingWords.isEmpty()) {
            self.wordLocked = false;
        }
        // Both must hold to end the level: progress.complete comes from checkLevelComplete and
        // allSolved from the count above.
        if (!self.progress.complete || !allSolved) {
            self.checkTask.run();
            MoonWordConnectGameScreen.resetIdleTimer();
            if (word != null && !word.complete) {
                TutorialActor tutor = self.screen.tutorial;
                if (tutor != null && !self.progress.complete && tutor instanceof DialTutorialStep) {
                    ((DialTutorialStep) tutor).nextTutorialStep();
                }
            }
            // Words still queued go to handleWordResult, which passes this runnable on in each of
            // its branches.
            if (!self.pendingWords.isEmpty()) {
                self.handleWordResult();
            }
        } else {
            BoardScreen board = self.board;
            Array<BoardTile> tiles = board.selectedTiles;
            tiles.clear();
            HashMap<Integer, BoardTile> cells = board.cellsByKey;
            for (Integer key : cells.keySet()) {
                BoardTile tile = cells.get(key);
                // Only cells in state 2 are gathered; they switch to state 1 and their hint images
                // fade in from 0 over 0.2s.
                if (tile.cellData.state == 2) {
                    tiles.add(tile);
                }
            }
            if (tiles.size > 0) {
                BoardScreen revealBoard = self.board;
                for (int i = 0; i < revealBoard.selectedTiles.size; i++) {
                    BoardTile tile = revealBoard.selectedTiles.get(i);
                    tile.cellData.state = 1;
                    tile.applyState();
                    tile.hintImage.getColor().a = 0f;
                    AlphaAction highlightFade = tile.revealFade;
                    if (highlightFade == null) {
                        tile.revealFade = new AlphaAction();
                    } else {
                        highlightFade.reset();
                    }
                    AlphaAction fade = tile.revealFade;
                    fade.setAlpha(1f);
                    fade.setDuration(0.2f);
                    tile.hintImage.addAction(fade);
                }
            }
            self.levelFinished = true;
            GameGlobals.saveCombo(0);
            GameGlobals.saveComboReward(0);
            MoonWordConnectGameScreen screen = self.screen;
            screen.clearBoardState();
            CountdownTimer counter = screen.rewardedAdButton;
            if (counter != null) {
                Actor labelTarget = counter.labelTarget;
                labelTarget.clearActions();
                labelTarget.getColor().a = 0f;
            }
            ConfettiActor confetti = screen.confetti;
            if (confetti != null) {
                confetti.setPhase(0);
            }
            AndroidLauncherMoonWordConnect launcher = screen.game.launcher;
            LevelClearBuilder victory = screen.levelClearBuilder;
            if (launcher != null && launcher.interstitialEnabled) {
                int level = screen.controller.progress.level;
                float scale = assets.Assets.scale;
                // The CallbackRunnable path needs a level of at least 11 that is a multiple of 8
                // and a loaded ad: levels 16 and 24 qualify, 8 fails the lower bound and 20 fails
                // the modulo.
                if (level < 11 || level % 8 != 0 ||
                        launcher.interstitialAd == null) {
                    screen.showLevelClear(victory);
                } else {
                    Runnable resume = screen.resumeRunnable;
                    launcher.runOnUiThread(new CallbackRunnable(0, launcher, resume));
                    // Input stays blocked after the runnable is posted.
                    screen.stage.root.touchable = Touchable.disabled;
                }
            } else {
                screen.showLevelClear(victory);
            }
            TutorialActor tutor = self.screen.tutorial;
            if (tutor != null && tutor instanceof DialTutorialStep) {
                tutor.remove();
                self.screen.tutorial = null;
                GameGlobals.saveTutorialStep(2);
            }
            if (!DateHolidayUtils.muted) {
                Sound chime = self.screen.game.assets.get(Sound.class, "sfx_moon_word_connect/moon_word_connect_level_end.mp3");
                // Played at 0.6 volume unless muted.
                chime.play(0.6f);
            }
        }
    }

}
