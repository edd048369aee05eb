/*
 * Drives one level of the word-connect board: it loads the layout and shuffled letters, solves
 * words and tiles, saves progress to preferences, detects completion and animates the answer row
 * and tile pulses. State is shared through public fields that the Runnable helpers in this package
 * read back. LevelUpdater consumes pendingWords and then calls checkTask and handleWordResult.
 * SingleWordChecker picks the only word getWords(false) returns and starts animateWordIntro, and
 * BoardRefresher re-enters that intro so it loops until levelFinished is set. solveWord and
 * markWordSolved append word ids to the saved solved-words JSON, while resetLevel returns actors
 * and data to their pools before loadLevel rebuilds the board.
 */
package ads.dispatch;

import com.badlogic.gdx.utils.Align;

import app.intro.BaseGameScreen;
import app.intro.MoonWordConnectGameScreen;
import app.intro.ScoreAddRunnable;
import app.game.PopupDialog;
import app.search.DictionaryPopup;
import app.tutorial.DialTutorialStep;
import app.tutorial.TutorialActor;
import app.common.DateHolidayUtils;

import answer.AnswerPanel;
import answer.LetterTile;
import com.badlogic.gdx.scenes.scene2d.actions.SizeToAction;
import game.level.BoardCell;
import game.level.BoardGrid;
import game.level.Direction;
import game.data.GameGlobals;
import game.level.Progress;
import game.level.Word;
import game.moon.BoardScreen;
import game.moon.BoardTile;
import game.moonwordconnect.ConfettiActor;
import game.moonwordconnect.LetterActor;
import game.moonwordconnect.WordConnectBoard;
import game.pool.TilePools;
import app.game.ResultScreen;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import theme.Palette;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelegateAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.Queue;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class LevelController {

    public MoonWordConnectGameScreen screen;
    public WordConnectBoard wheel;
    public AnswerPanel answerPanel;
    public BoardScreen board;
    /**
     * Shared with GameGlobals.progress by loadLevel; its combo, complete flag, level, wordCount
     * and letters are what the level logic reads and writes.
     */
    public Progress progress;
    /**
     * Set by resetLevel and by LevelUpdater at the end of a level, and cleared by
     * SingleWordChecker; while true, animateWordIntro returns at once, which ends the looping
     * intro.
     */
    public boolean levelFinished;
    /**
     * Words waiting for a result; handleWordResult only inspects last(), and LevelUpdater removes
     * from the same end, so the newest entry is handled first.
     */
    public Queue<Word> pendingWords;
    /**
     * The word animateWordIntro pulses; SingleWordChecker chooses it.
     */
    public Word currentWord;
    /**
     * A set, so a word added twice still counts once when LevelUpdater compares its size with the
     * level's word count.
     */
    public HashSet<Word> solvedWords;
    /**
     * Guards SingleWordChecker so the current word is picked only once per level; loadLevel clears
     * it.
     */
    public boolean wordChosen;
    /**
     * Cleared by loadLevel and by LevelUpdater once pendingWords is empty.
     */
    public boolean wordLocked;
    /**
     * Zeroed by loadLevel; the running combo that handleWordResult raises and saves is
     * progress.combo instead.
     */
    public int combo;
    public LevelUpdater updateTask;
    /**
     * When true, handleWordResult skips the feedback banner; loadLevel clears it.
     */
    public boolean hintUsed;
    /** Set by the wheel once a found word's letters are on their way to the board. */
    public boolean revealed;
    public SingleWordChecker checkTask;
    public BoardRefresher refreshTask;
    public LevelStartAnimator startTask;
    /** Extra words found on this level (bomb levels count them; an explosion takes them back). */
    public int bonusWordsFound;

    /**
     * Pulses each tile of currentWord in turn, one tile every 0.12s: a delay, a 0.1s grow to 1.15,
     * then a 0.2s settle back to 1. The last tile then waits 1s and runs refreshTask, which calls
     * this method again, so the pulse repeats until levelFinished is set. With 4 tiles the last
     * one starts at 0.36s, settles at 0.66s, and the next round begins at 1.66s.
     */
    public static void animateWordIntro(LevelController controller) {
        if (controller.levelFinished) {
            return;
        }
        Array<BoardTile> tiles = controller.board.collectWordTiles(controller.currentWord);
        for (int i = 0; i < tiles.size; i++) {
            BoardTile tile = tiles.get(i);
            // Clearing first detaches the cached actions from the previous round, so they can be
            // reset and added again below without running twice.
            tile.clearActions();
            float delay = i * 0.12f;
            DelegateAction popDelay = tile.pulseDelay;
            // Each tile keeps its action objects between rounds; they are created on the first
            // pass and only reset afterwards.
            if (popDelay == null) {
                tile.pulseDelay = new DelayAction();
            } else {
                popDelay.reset();
            }
            DelayAction pc = tile.pulseDelay;
            pc.setDuration(delay);
            TemporalAction popScale = tile.bounceOut;
            if (popScale == null) {
                tile.bounceOut = new ScaleToAction();
            } else {
                popScale.reset();
            }
            ScaleToAction ps = tile.bounceOut;
            ps.setX(1.15f);
            ps.setY(1.15f);
            ps.setDuration(0.1f);

            TemporalAction settleScale = tile.bounceIn;
            if (settleScale == null) {
                tile.bounceIn = new ScaleToAction();
            } else {
                settleScale.reset();
            }
            ScaleToAction ss = tile.bounceIn;
            ss.setX(1.0f);
            ss.setY(1.0f);
            ss.setDuration(0.2f);

            // A SequenceAction, so the delay, grow and settle run one after another rather than
            // together.
            ParallelAction par = new SequenceAction();
            par.addAction(pc);
            par.addAction(ps);
            par.addAction(ss);
            // Only the last tile carries the 1s pause and the callback, so the whole word finishes
            // before the next round starts.
            if (i == tiles.size - 1) {
                DelegateAction endDelay = tile.pulseEndDelay;
                if (endDelay == null) {
                    tile.pulseEndDelay = new DelayAction();
                } else {
                    endDelay.reset();
                }
                DelayAction ec = tile.pulseEndDelay;
                ec.setDuration(1f);
                par.addAction(ec);
                BoardRefresher refresher = controller.refreshTask;
                RunnableAction popCallback = tile.pulseCallback;
                if (popCallback == null) {
                    tile.pulseCallback = new RunnableAction();
                } else {
                    popCallback.reset();
                }
                RunnableAction dw = tile.pulseCallback;
                dw.setRunnable(refresher);
                par.addAction(dw);
            }
            tile.addAction(par);
        }
    }

    /**
     * Fades each tile's hint image in from 0 to full over 0.25s, staggered by 0.1s per position in
     * the list, so the fifth tile starts at 0.4s. Skipped tiles still count toward the index that
     * sets the delay.
     */
    public static void animateTilesPulse(Array<BoardTile> tiles) {
        for (int i = 0; i < tiles.size; i++) {
            BoardTile tile = tiles.get(i);
            float delay = i * 0.1f;
            Actor hintImage = tile.hintImage;
            // Skip tiles whose hint image is already fully shown.
            if (hintImage != null && hintImage.isVisible() &&
                    hintImage.getColor().a == 1.0f) continue;
            // A tile listed twice (it crosses two solved words) pulses once: its group is added once.
            if (hintImage != null && hintImage.actions.contains(tile.flashSequence, true)) continue;
            // applyState runs before the alpha is forced to 0, so the fade always starts from
            // fully transparent.
            tile.applyState();
            tile.hintImage.getColor().a = 0.0f;
            AlphaAction flashAlpha = tile.flashAlpha;
            if (flashAlpha == null) {
                tile.flashAlpha = new AlphaAction();
            } else {
                flashAlpha.reset();
            }
            AlphaAction alphaAction = tile.flashAlpha;
            alphaAction.setAlpha(1.0f);
            alphaAction.setDuration(0.25f);
            DelegateAction flashDelay = tile.flashDelay;
            if (flashDelay == null) {
                tile.flashDelay = new DelayAction();
            } else {
                flashDelay.reset();
            }
            tile.flashDelay.setDuration(delay);
            // Resetting the cached sequence empties it, so the delay and fade are added fresh
            // instead of piling up from the previous pulse.
            ParallelAction flashGroup = tile.flashSequence;
            if (flashGroup == null) {
                tile.flashSequence = new SequenceAction();
            } else {
                flashGroup.reset();
            }
            tile.flashSequence.addAction(tile.flashDelay);
            tile.flashSequence.addAction(tile.flashAlpha);
            // The sequence goes on the hint image, not the tile, which is also where the duplicate
            // check above looks for it.
            tile.hintImage.addAction(tile.flashSequence);
        }
    }

    /**
     * Fetches the sound from the game's asset manager and plays it at full volume.
     */
    public final void playHitBoosterSound() {
        // Sound is skipped whenever DateHolidayUtils.muted is set.
        if (!DateHolidayUtils.muted) {
            Sound snd = screen.game.assets.get(Sound.class, "sfx_moon_word_connect/moon_word_connect_hit_booster.mp3");
            snd.play(1f);
        }
    }

    /**
     * The word counts as filled only if none of its tiles is in state 0, 4, 5, 6, 7 or 8.
     * Otherwise nothing changes. Unlike solveWord, this does not call GameGlobals.setCellState,
     * but it saves the index too, so the word still counts as solved after a restart.
     */
    public final void markWordSolved(Word word) {
        Array<BoardTile> tiles = board.collectWordTiles(word);
        for (int i = 0; i < tiles.size; i++) {
            int state = tiles.get(i).cellData.state;
            if (state == 0 || state == 4 || state == 5 || state == 6 || state == 7 || state == 8) return;
        }
        word.solved = true;
        solvedWords.add(word);
        String key = GameGlobals.key("KEY_SAVED_SOLVED_WORDS_MOON_WORD_CONNECT");
        JsonValue savedWords = GameGlobals.load(key);
        savedWords.addChild(new JsonValue(word.id));
        GameGlobals.save(savedWords, key);
        // States switch to 1 only after the id is saved; the pulse then waits 0.75s on the first
        // tile before running over every tile of the word.
        for (BoardTile t : tiles) t.cellData.state = 1;
        tiles.get(0).addAction(ActionFactory.newSequenceAction(
                ActionFactory.newWaitAction(0.75f),
                ActionFactory.newRunnableAction(() -> animateTilesPulse(tiles))
        ));
    }

    /**
     * Scans every board cell, and the level is done only if each cell is in state 1 or 2; an empty
     * cell map counts as done. On completion, input is blocked and a dial tutorial is closed and
     * saved as step 2. The dictionary popup gets every across word then every down word, the level
     * number is raised and saved as the last incomplete level, and the per-level saved data is
     * reset.
     */
    public final void checkLevelComplete() {
        final Progress state = progress;
        final HashMap<Integer, BoardTile> cellMap = board.cellsByKey;
        boolean done = true;
        for (Integer key : cellMap.keySet()) {
            int cellState = cellMap.get(key).cellData.state;
            // The first cell in any other state ends the scan.
            if (cellState != 1 && cellState != 2) {
                done = false;
                break;
            }
        }
        // complete is written on every call, so it can also go back to false.
        state.complete = done;
        if (state.complete) {
            final BaseGameScreen gameScreen = screen;
            // Touch on the stage root is disabled so no further input reaches the board once the
            // last cell is done.
            gameScreen.stage.root.touchable = Touchable.disabled;
            TutorialActor tutorial = gameScreen.tutorial;
            if (tutorial != null
                    && tutorial instanceof DialTutorialStep) {
                tutorial.remove();
                screen.tutorial = null;
                GameGlobals.saveTutorialStep(2);
            }
            final BoardGrid boardState = progress.grid;
            final Array<Word> allWords = boardState.across;
            final Array<Word> downWords = boardState.down;
            // Sized for both lists: across texts fill the front and down texts follow, so 3 across
            // and 2 down fill indices 0-2, then 3-4.
            final String[] wordArray = new String[allWords.size + downWords.size];
            int idx = 0;
            for (int i = 0; i < allWords.size; i++) wordArray[idx++] = allWords.get(i).text;
            for (int i = 0; i < downWords.size; i++) wordArray[idx++] = downWords.get(i).text;
            DictionaryPopup.words = wordArray;
            // Pre-increment, so the stored value is the next level: level 7 stores 8.
            int level = ++progress.level;
            assets.Assets keys = GameGlobals.assetKeys;
            AndroidPreferences prefs = Gdx.app.getPreferences();
            prefs.putInteger(GameGlobals.key("KEY_LAST_INCOMPLETE_LEVEL_MOON_WORD_CONNECT"), level);
            prefs.flush();
            // Called with both flags set, so local data is saved and, when a booster was applied,
            // its type is stored.
            resetSavedState(true, true);
        }
    }

    /**
     * Resets saved per-level data to empty JSON ("{}" or "[]"), so later reads still parse.
     * Booster-consumed keys are removed only when boosters are enabled. The booster type is stored
     * only when includeBooster is also true. The combo and combo reward are always zeroed.
     */
    public final void resetSavedState(boolean clearLocal, boolean includeBooster) {
        assets.Assets keys = GameGlobals.assetKeys;
        AndroidPreferences tilePrefs = Gdx.app.getPreferences();
        tilePrefs.putString(GameGlobals.key("KEY_TILE_STATE_MOON_WORD_CONNECT"), "{}");
        tilePrefs.flush();
        AndroidPreferences solvedPrefs = Gdx.app.getPreferences();
        solvedPrefs.putString(GameGlobals.key("KEY_SAVED_SOLVED_WORDS_MOON_WORD_CONNECT"), "[]");
        solvedPrefs.flush();
        AndroidPreferences rocketPrefs = Gdx.app.getPreferences();
        rocketPrefs.putString(GameGlobals.key("KEY_ROCKET_WORDS_MOON_WORD_CONNECT"), "[]");
        rocketPrefs.flush();
        if (screen.boosterApplied) {
            AndroidPreferences ufoPrefs = Gdx.app.getPreferences();
            ufoPrefs.remove(GameGlobals.key("KEY_UFO_CONSUMED_MOON_WORD_CONNECT"));
            ufoPrefs.flush();
            AndroidPreferences bombPrefs = Gdx.app.getPreferences();
            bombPrefs.remove(GameGlobals.key("KEY_BOMB_CONSUMED_MOON_WORD_CONNECT"));
            bombPrefs.flush();
            AndroidPreferences goldPrefs = Gdx.app.getPreferences();
            goldPrefs.remove(GameGlobals.key("KEY_GOLD_PACK_CONSUMED_MOON_WORD_CONNECT"));
            goldPrefs.flush();
            AndroidPreferences monsterPrefs = Gdx.app.getPreferences();
            monsterPrefs.remove(GameGlobals.key("KEY_MONSTER_CONSUMED_MOON_WORD_CONNECT"));
            monsterPrefs.flush();
            if (includeBooster) {
                int currentBoosterType = screen.boosterIndex;
                AndroidPreferences boosterPrefs = Gdx.app.getPreferences();
                boosterPrefs.putInteger(GameGlobals.key("KEY_BOOSTER_TYPE_MOON_WORD_CONNECT"), currentBoosterType);
                boosterPrefs.flush();
            }
        }
        if (clearLocal) {
            GameGlobals.save();
        }
        GameGlobals.saveCombo(0);
        GameGlobals.saveComboReward(0);
    }

    /**
     * Returns 1 and solves the word only when every one of its tiles is already in state 1 or 2;
     * otherwise it returns 0 with nothing changed. A word with no tiles counts as fully revealed.
     * On success the word's tiles are appended to solvedTiles, so a tile shared by two words
     * solved in one pass appears there twice.
     */
    public final int solveWord(Word word, Array<BoardTile> solvedTiles) {
        Array<BoardTile> wordTiles = board.collectWordTiles(word);
        int revealedCount = 0;
        for (int i = 0; i < wordTiles.size; i++) {
            int cellState = wordTiles.get(i).cellData.state;
            if (cellState == 2 || cellState == 1) {
                revealedCount++;
            }
        }
        // The early return leaves unsolved words untouched, so callers can sum the results to
        // count solved words.
        if (revealedCount != wordTiles.size) return 0;
        word.solved = true;
        // markTilesSolved also persists each cell's state through GameGlobals.setCellState, which
        // markWordSolved does not.
        markTilesSolved(word);
        solvedWords.add(word);
        int index = word.id;
        String key = GameGlobals.key("KEY_SAVED_SOLVED_WORDS_MOON_WORD_CONNECT");
        // The saved list is loaded, appended and written back whole, so the new id joins the
        // earlier ones.
        JsonValue savedWords = GameGlobals.load(key);
        savedWords.addChild(new JsonValue(index));
        GameGlobals.save(savedWords, key);
        for (BoardTile tile : wordTiles) {
            solvedTiles.add(tile);
        }
        return 1;
    }

    /**
     * Rebuilds the level named by GameGlobals.levelIndex(). It clears per-level controller state
     * and reads the level JSON for the current language. It then refills the grid size and the
     * across and down word lists, resets or creates the shared Progress, shuffles the wheel
     * letters and hands the result to screen.startLevel.
     */
    public final void loadLevel() {
        wordLocked = false;
        Label comboDisplay = screen.topBar.comboLabel.label;
        String comboText = ActionFactory.formatMessage("combo_top", Math.max(0, 0));
        comboDisplay.setText(comboText);
        pendingWords.clear();
        solvedWords.clear();
        combo = 0;
        bonusWordsFound = 0;
        hintUsed = false;
        wordChosen = false;
        int previous = GameGlobals.levelIndex();
        BaseGameScreen gameScreen = screen;
        gameScreen.setBackground(
                Palette.background,
                Palette.texturePath());
        // For example, language code en and level 12 give moon_word_connect_dat/en/levels/12.
        String name = "moon_word_connect_dat/" + ActionFactory.languageOverride.code + "/levels/" + previous;
        Files files = Gdx.files;
        Files.FileType type = Files.FileType.Internal;
        android.content.res.AssetManager assets = files.assets;
        AndroidFileHandle asset = new AndroidFileHandle(
                assets,
                name,
                type);
        JsonValue layoutJson = GameGlobals.jsonReader.parse(asset);
        BoardGrid boardGrid = GameGlobals.grid;
        // The grid object is reused between levels; when it already exists, only its cells are
        // dropped.
        if (boardGrid == null)
            GameGlobals.grid = new BoardGrid();
        else
            boardGrid.cells = null;
        // Field o is comma-separated, with parts[0] the columns, parts[1] the rows and parts[2]
        // the wheel letters; "5,4,CART" gives a 5-column, 4-row grid with letters C, A, R and T.
        String layoutStr = layoutJson.getString("o");
        String[] parts = layoutStr.split(",");
        GameGlobals.grid.columns = Integer.parseInt(parts[0]);
        GameGlobals.grid.rows = Integer.parseInt(parts[1]);
        // Found word ids and rocket word ids from saved data go to buildWords for both directions.
        HashSet<Integer> acrossLookup =
                GameGlobals.foundWordIds();
        HashSet<Integer> downLookup =
                GameGlobals.getRocketWords();
        Array<Word> aWords = GameGlobals.acrossList;
        // The shared lists are emptied and refilled in place, so boardState.across and down end up
        // as the same Array objects as GameGlobals.acrossList and downList.
        if (aWords.size > 0) aWords.clear();
        Array<Word> dWords = GameGlobals.downList;
        if (dWords.size > 0) dWords.clear();
        GameGlobals.buildWords(aWords, layoutJson.get("a"), Direction.ACROSS_MOON_WORD_CONNECT, acrossLookup, downLookup);
        GameGlobals.buildWords(dWords, layoutJson.get("d"), Direction.DOWN_MOON_WORD_CONNECT, acrossLookup, downLookup);
        BoardGrid boardState = GameGlobals.grid;
        boardState.across = aWords;
        boardState.down = dWords;
        Progress state = GameGlobals.progress;
        // On first use the Progress is created and linked to the grid; later loads keep the same
        // object and zero only combo, wordCount and complete.
        if (state == null) {
            state = new Progress();
            state.level = 0;
            state.wordCount = 0;
            state.complete = false;
            GameGlobals.progress = state;
            state.grid = boardState;
        } else {
            state.combo = 0;
            // A wordCount of 0 makes LevelUpdater recount the words from the grid on its next run.
            state.wordCount = 0;
            state.complete = false;
        }
        // Shuffle the wheel letters.
        char[] shuffleChars = parts[2].toCharArray();
        // Fisher-Yates: each position from the end swaps with a random index in 0..i. For 4
        // letters, i runs 3, 2, 1, and j is drawn from 4, 3, then 2 choices.
        for (int i = shuffleChars.length - 1; i > 0; i--) {
            int j = (int) MathUtils.random.nextLong(i + 1);
            // The j != i guard matters because an XOR swap of a slot with itself would zero that
            // letter.
            if (j != i) {
                shuffleChars[i] ^= shuffleChars[j];
                shuffleChars[j] ^= shuffleChars[i];
                shuffleChars[i] ^= shuffleChars[j];
            }
        }
        state.letters = shuffleChars;
        // The level comes from the saved index, replacing the 0 given to a new Progress.
        state.level = previous;
        progress = state;
        screen.startLevel(state);
    }

    /**
     * For each tile, tries to solve its across and down words that are not yet solved, collecting
     * the tiles of every word solved. The collected tiles then pulse and completion is checked. If
     * any word was solved, updateTask runs after 0.2s per collected tile: two 4-letter words give
     * 8 tiles and a 1.6s wait.
     */
    public final void onHintsRevealed(Array<BoardTile> pointerWords) {
        Array<BoardTile> solvedTiles = new Array<>();
        int totalSolved = 0;
        for (int i = 0; i < pointerWords.size; i++) {
            var cell = pointerWords.get(i).cellData;
            Word aWord = cell.acrossWord;
            Word dWord = cell.downWord;
            int solved = 0;
            if (aWord != null && !aWord.solved) solved += solveWord(aWord, solvedTiles);
            if (dWord != null && !dWord.solved) solved += solveWord(dWord, solvedTiles);
            totalSolved += solved;
        }
        animateTilesPulse(solvedTiles);
        // Completion is checked even when nothing was solved here.
        checkLevelComplete();
        if (totalSolved > 0) {
            board.addAction(new SequenceAction(ActionFactory.newWaitAction(solvedTiles.size * 0.2f),
                    ActionFactory.newRunnableAction(updateTask)));
        }
    }

    /**
     * Sets each tile of the word to state 1, both in the cell and in saved data. It also marks
     * solved the tile's word in the same direction, which is the word itself when the tile links
     * back to it.
     */
    public final void markTilesSolved(Word word) {
        for (BoardTile t : board.collectWordTiles(word)) {
            BoardCell cell = t.cellData;
            cell.state = 1;
            GameGlobals.setCellState(cell.column, cell.row, 1);
            (word.direction == Direction.ACROSS_MOON_WORD_CONNECT
                    ? t.cellData.acrossWord : t.cellData.downWord).solved = true;
        }
    }

    /**
     * Tears the board down before reloading. Setting levelFinished stops the intro loop, and tiles
     * and their cells leave the stage and return to their pools. Words are reset and freed, the
     * optional widgets are removed and nulled, and wheel letters are freed and the selection
     * cleared; then loadLevel builds the next board.
     */
    public final void resetLevel() {
        levelFinished = true;
        MoonWordConnectGameScreen scene = screen;
        BoardScreen boardRoot = scene.boardScreen;
        HashMap<Integer, BoardTile> tiles = boardRoot.cellsByKey;
        for (Integer key : tiles.keySet()) {
            BoardTile t = tiles.get(key);
            // Removed from the stage before being reset and freed, so a pooled tile is no longer
            // drawn.
            t.remove();
            t.cellData.reset();
            t.reset();
            TilePools.cells.free(t.cellData);
            TilePools.tiles.free(t);
        }
        // The map is emptied after the loop rather than during it, so iterating keySet stays
        // valid.
        tiles.clear();
        Array<Word> wordsList = boardRoot.levelData.getWords(true);
        for (Word w : wordsList) {
            w.reset();
            TilePools.words.free(w);
        }
        if (boardRoot.progressWidget != null) {
            boardRoot.progressWidget.remove();
            boardRoot.progressWidget = null;
        }
        if (boardRoot.rewardWidget != null) {
            boardRoot.rewardWidget.remove();
            boardRoot.rewardWidget = null;
        }
        if (boardRoot.monster != null) {
            boardRoot.monster.remove();
            boardRoot.monster = null;
        }
        boardRoot.revealing = false;
        WordConnectBoard tileLayer = scene.wordConnectBoard;
        Array<LetterActor> tileActors = tileLayer.letters;
        for (LetterActor a : tileActors) { a.remove(); TilePools.letters.free(a); }
        tileActors.clear();
        Array<LetterActor> selected = tileLayer.selected;
        if (selected != null) selected.clear();
        scene.answerPanel.scheduleAction(null);
        loadLevel();
    }

    /**
     * Looks only at the last queued word. A set complete flag takes the "wrong" path: a sound
     * plays and the update is scheduled. Otherwise the combo rises.
     */
    public final void handleWordResult() {
        // With an empty queue nothing happens.
        if (pendingWords.size != 0) {
            boolean wrongWord = pendingWords.last().complete;
            LevelUpdater updateProc = updateTask;
            if (wrongWord) {
                screen.answerPanel.scheduleAction(updateProc);
                if (!DateHolidayUtils.muted) {
                    Sound wrongSnd = screen.game.assets.get(Sound.class, "sfx_moon_word_connect/moon_word_connect_wrong.mp3");
                    wrongSnd.play(1f);
                }
            } else {
                // The combo is counted on progress, not on the controller's own combo field, and
                // saved at every step.
                progress.combo++;
                GameGlobals.saveCombo(progress.combo);
                int mistakeCount = progress.combo;
                // The first word just runs the update after 0.5s. From the second on, penalty =
                // combo - 1, so a combo of 3 shows "+2".
                if (mistakeCount > 1) {
                    int penalty = mistakeCount - 1;
                    PopupDialog anim = screen.extraWordsJar;
                    if (anim != null) {
                        anim.countLabel.setText(penalty);
                        anim.refresh();
                        // If the popup lies fully left of the screen, it slides in instead of
                        // animating the label.
                        if (anim.getX() + anim.getWidth() <= 0.0f) {
                            anim.show();
                        } else {
                            if (anim.bonusLabel == null) {
                                anim.bonusLabel = new Label("" + penalty, anim.style);
                                anim.addActor(anim.bonusLabel);
                            }
                            anim.bonusLabel.setText("+" + penalty);
                            anim.bonusLabel.setX(anim.panel.getX());
                            anim.bonusLabel.setY(anim.getHeight() * 2f);
                            anim.bonusLabel.getColor().a = 1f;
                            TemporalAction floatAction = anim.moveByAction;
                            if (floatAction == null) {
                                anim.moveByAction = new MoveByAction();
                            } else {
                                floatAction.reset();
                            }
                            MoveByAction rise = anim.moveByAction;
                            float distance = anim.getHeight() * 3f;
                            rise.setAmountX(0f);
                            rise.setAmountY(distance);
                            rise.setDuration(1f);
                            rise.interpolation = Interpolation.pow2Out;
                            anim.bonusLabel.addAction(rise);
                            DelegateAction fadeDelay = anim.fadeDelay;
                            if (fadeDelay == null) {
                                anim.fadeDelay = new DelayAction();
                            } else {
                                fadeDelay.reset();
                            }
                            anim.fadeDelay.setDuration(0.7f);
                            AlphaAction fadeAction = anim.fadeAction;
                            if (fadeAction == null) {
                                anim.fadeAction = new AlphaAction();
                            } else {
                                fadeAction.reset();
                            }
                            AlphaAction fade = anim.fadeAction;
                            fade.setAlpha(0f);
                            fade.setDuration(0.3f);
                            ParallelAction fadeSequence = anim.fadeSequence;
                            if (fadeSequence == null) {
                                anim.fadeSequence = new SequenceAction();
                            } else {
                                fadeSequence.reset();
                            }
                            anim.fadeSequence.addAction(anim.fadeDelay);
                            anim.fadeSequence.addAction(anim.fadeAction);
                            anim.bonusLabel.addAction(anim.fadeSequence);
                        }
                    }
                    MoonWordConnectGameScreen gameWidget = screen;
                    DelegateAction pulseColor = gameWidget.delayAction;
                    if (pulseColor == null) {
                        gameWidget.delayAction = new DelayAction();
                    } else {
                        pulseColor.reset();
                    }
                    gameWidget.delayAction.setDuration(0.3f);
                    RunnableAction pulseCallback = gameWidget.runnableAction;
                    if (pulseCallback == null) {
                        gameWidget.runnableAction = new RunnableAction();
                    } else {
                        pulseCallback.reset();
                    }
                    ParallelAction pulseGroup = gameWidget.sequenceAction;
                    if (pulseGroup == null) {
                        gameWidget.sequenceAction = new SequenceAction();
                    } else {
                        pulseGroup.reset();
                    }
                    // updateProc is handed to ScoreAddRunnable together with the penalty instead
                    // of being scheduled here; the runnable fires 0.3s later from the stage root.
                    gameWidget.runnableAction.setRunnable(new ScoreAddRunnable(penalty, updateProc, gameWidget));
                    gameWidget.sequenceAction.addAction(gameWidget.delayAction);
                    gameWidget.sequenceAction.addAction(gameWidget.runnableAction);
                    SequenceAction grp = gameWidget.sequenceAction;
                    gameWidget.stage.getRoot().addAction(grp);
                    // The banner appears only when no hint was used and it is not already attached
                    // to the stage.
                    if (!hintUsed) {
                        MoonWordConnectGameScreen hud = screen;
                        ResultScreen hint = hud.feedbackBanner;
                        boolean needsLabel = hint == null || hint.getParent() == null;
                        if (needsLabel) {
                            if (hint == null) {
                                hud.showFeedback();
                            }
                            Actor label = hud.feedbackBanner;
                            Actor cursor = hud.answerPanel;
                            float cursorY = cursor.getY();
                            // Placed at the answer panel's vertical middle.
                            label.setY(cursor.getHeight() * 0.5f + cursorY);
                            // Raised one above the higher of wordConnectBoard and boardScreen, so it draws over
                            // both.
                            hud.feedbackBanner.setZIndex(Math.max(hud.wordConnectBoard.getZIndex(), hud.boardScreen.getZIndex()) + 1);
                            Actor added = hud.feedbackBanner;
                            if (added.getParent() == null)
                                hud.stage.addActor(added);
                            ResultScreen bubble = hud.feedbackBanner;
                            int index = bubble.messageIndex;
                            List<String> messages = bubble.messages;
                            bubble.showMessage(Palette.feedbackTextColor, messages.get(index).trim());
                            // Messages rotate: the index advances modulo the list size, so with 3
                            // messages it goes 0, 1, 2, 0.
                            bubble.messageIndex = (bubble.messageIndex + 1) % messages.size();
                        }
                    }
                    ConfettiActor celebration = screen.confetti;
                    if (celebration != null) {
                        // The confetti phase follows the penalty, so a combo of 4 sets phase 3.
                        celebration.setPhase(penalty);
                    }
                } else {
                    board.addAction(new SequenceAction(ActionFactory.newWaitAction(0.5f),
                            ActionFactory.newRunnableAction(updateProc)));
                }
            }
        }
    }

    /**
     * Keeps the answer row in step with the word being built: a longer word adds a tile for its
     * last letter, and anything else removes the last tile. The background then resizes, the
     * background and row are centered, and the board state is cleared.
     */
    public final void showAnswer(String builtWord) {
        AnswerPanel row = answerPanel;
        boolean dirty = row.cleared;
        float gap = row.gap;
        Array<LetterTile> tiles = row.letters;
        Actor display = row.background;
        // cleared marks a row to be wiped before its next letter: old tiles return to the pool and
        // the background shrinks to two gaps.
        if (dirty) {
            for (LetterTile t : tiles) { t.clearActions(); t.remove(); TilePools.letterTiles.free(t); }
            tiles.clear();
            display.clearActions();
            row.clearActions();
            display.setWidth(2f * gap);
            row.cleared = false;
        }
        display.setColor(row.highlightColor);
        row.fadeTo(1f);
        int targetCount = builtWord.length();
        int currentCount = tiles.size;
        float duration = row.duration;
        // Only lengths are compared, and the growing branch adds a tile for the final character
        // only.
        if (targetCount > currentCount) {
            char newLetter = builtWord.charAt(builtWord.length() - 1);
            LetterTile newTile = TilePools.letterTiles.obtain();
            if (newTile.label == null) {
                newTile.label = new Label("" + newLetter, row.labelStyle);
                newTile.label.setAlignment(Align.bottomLeft, Align.bottomLeft);
                newTile.label.setFontScale(0.7f);
                newTile.addActor(newTile.label);
            } else {
                newTile.label.setText("" + newLetter);
            }
            newTile.letter = newLetter;
            // The tile takes the label's preferred size.
            newTile.setSize(newTile.label.getPrefWidth(), newTile.label.getPrefHeight());
            // With the origin on the right and scale 0, the tile grows out of its right edge while
            // the pop runs.
            newTile.setOrigin(Align.right);
            newTile.setScaleX(0f);
            newTile.setScaleY(0f);
            row.settled = false;
            TemporalAction resizeAction = row.resizeAction;
            if (resizeAction == null) {
                row.resizeAction = new SizeToAction();
            } else {
                resizeAction.reset();
            }
            GlyphLayout textLayout = Pools.obtain(GlyphLayout.class);
            textLayout.setText(row.font, builtWord);
            // The text width of the whole word times the 0.7 label scale, minus the new tile's
            // width, is where the new tile begins before the leading gap. For a word measuring
            // 100, a tile of 20 and a gap of 10, this gives 50, so newX is 60 and rightEdge is 90,
            // which is the scaled text plus two gaps.
            float currentWidth = textLayout.width * 0.7f - newTile.getWidth();
            // The layout is pooled, so it is freed as soon as its width is read.
            Pools.free(textLayout);
            float newX = currentWidth + gap;
            float rightEdge = newTile.getWidth() + newX + gap;
            SizeToAction slideAction = row.resizeAction;
            slideAction.setWidth(rightEdge);
            slideAction.setHeight(display.getHeight());
            slideAction.setDuration(duration);
            display.addAction(slideAction);
            row.addActor(newTile);
            tiles.add(newTile);
            newTile.setX(newX);
            // Placed at 60% of the spare height: a background of 50 and a tile of 30 give y = 12.
            newTile.setY((display.getHeight() - newTile.getHeight()) * 0.6f);
            TemporalAction popAction = newTile.popAction;
            if (popAction == null) {
                newTile.popAction = new ScaleToAction();
            } else {
                popAction.reset();
            }
            ScaleToAction pop = newTile.popAction;
            pop.setX(1f);
            pop.setY(1f);
            pop.setDuration(duration);
            newTile.addAction(pop);
        } else {
            // When the word did not grow, at least one tile must exist, or pop() fails. Popping
            // the only tile leaves the background width unchanged.
            // The popped tile collapses, then leaves the row for its pool.
            LetterTile removedTile = tiles.pop();
            // Every tile got its popAction when it was added in the branch above, so the popped
            // one can reset and reuse it to collapse.
            removedTile.popAction.reset();
            ScaleToAction collapse = removedTile.popAction;
            collapse.setX(0f);
            collapse.setY(0f);
            collapse.setDuration(duration * 0.5f);
            removedTile.addAction(new SequenceAction(collapse, ActionFactory.newRunnableAction(() -> TilePools.letterTiles.free(removedTile))));
            // With tiles left, the background shrinks to end one gap past the last remaining tile.
            if (tiles.size != 0) {
                Actor lastTile = tiles.get(tiles.size - 1);
                float insertAt = lastTile.getX() + lastTile.getWidth() + gap;
                row.resizeAction.reset();
                SizeToAction shift = row.resizeAction;
                shift.setWidth(insertAt);
                shift.setHeight(display.getHeight());
                shift.setDuration(duration);
                display.addAction(shift);
            }
        }
        // These use the current widths; the queued SizeToAction only changes the background once
        // actions next run.
        display.setX((row.getWidth() - display.getWidth()) * 0.5f);
        row.setWidth(display.getWidth());
        // Centers the row on the viewport's world width.
        row.setX((row.getStage().getViewport().getWorldWidth() - row.getWidth()) * 0.5f);
        screen.clearBoardState();
    }

    /** A word found on the wheel: its tiles are solved, then the board is checked for the end. */
    public final void onWordSolved(Word word) { markTilesSolved(word); checkLevelComplete(); }
}
