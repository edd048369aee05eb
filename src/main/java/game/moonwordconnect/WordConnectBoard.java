/*
 * Runs the letter dial of a word-connect level. The player presses and drags across round letter
 * actors, the board joins the chosen letters with shader-drawn lines, and on release it judges the
 * spelled word. Selection state lives in the shared selected array: selectTile, the drag
 * backtracking and clearSelection all edit it, and getSelectedWord rebuilds the word from it in
 * order. On release the word is checked against the level grid and then solved (progress saved,
 * hero moved, letters flown onto the board), wiggled when already solved, or treated as a bonus,
 * excluded or rejected word. Afterwards the countdowns of the board's progress widget and gold
 * pack are advanced on the level controller.
 */
package game.moonwordconnect;

import com.badlogic.gdx.utils.Align;

import answer.AnswerPanel;
import app.game.TransitionScene;

import core.AppContainer;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.Gdx;

import game.moon.UfoLevel;

import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelegateAction;
import ads.dispatch.LevelUpdater;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import com.badlogic.gdx.audio.Sound;

import effect.ScreenShake;

import anim.tween.ActionFactory;

import app.ui.ViewUtils;

import game.moon.BoardTile;
import game.moon.BoardTileMoveAction;
import game.moon.GoldPackItem;
import game.moon.Monster;
import game.moon.JumpStateTimer;
import game.moon.LetterTile;
import game.moon.ProgressWidget;
import anim.CurveMoveAction;

import app.intro.WordConnectScreen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import ads.dispatch.LevelController;
import ads.dispatch.DispatchTask;

import lines.LineActor;

import assets.Assets;

import app.tile.Easings;
import game.level.BoardGrid;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import game.pool.TilePools;

import res.Regions;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.utils.Queue;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.intro.MoonWordConnectGameScreen;

import app.common.DateHolidayUtils;

import app.game.ResettableSprite;
import app.tutorial.ScaledTutorialStep;

import ads.support.DeferredTask;

import theme.Palette;

import app.tutorial.DialTutorialStep;
import app.tutorial.TutorialActor;

import game.moon.BoardScreen;
import java.util.HashMap;
import app.intro.BaseGameScreen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import game.level.Progress;

import com.badlogic.gdx.utils.Pool;

import game.level.BoardCell;
import game.level.Direction;
import game.data.GameGlobals;
import game.level.Word;

import java.util.HashSet;
import java.util.Map;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import util.LayoutHelpers;

/**
 * A scene2d Group, so the dial background, the line group and the letter actors share one
 * coordinate space; dispose releases the line actors that dragging creates on demand.
 */
public final class WordConnectBoard extends Group implements Disposable {
    /**
     * Turns stage-wide touch back on and restarts the idle timer, undoing the release handler's
     * switching off of stage touch during a bonus-word flight or the level-end delay.
     */
    public final Runnable restoreInput;

    /**
     * Tiles in the order the finger reached them; null until the first selectTile call.
     * getSelectedWord reads it, so the word's letters follow this order, and the last entry is the
     * tile whose line still follows the finger.
     */
    public Array <LetterActor> selected;
    /**
     * Tint shared with the letters through setColor and handed to each link line when a drag shows
     * it; getColor returns this, so it is null until setColor runs.
     */
    public Color boardColor;
    /**
     * Created on the first drag, sized to the screen and offset by the board's negative position,
     * so its origin lines up with the board parent's origin; inserted at child index 1, right
     * above the background.
     */
    public Group lineGroup;
    /**
     * Scratch vectors kept between calls so updateLine can project both endpoints on every drag
     * event without allocating.
     */
    public Vector3 startPoint;
    public Vector3 endPoint;
    /**
     * Set from outside; the listener reads its tutorial, assets and game through it, so it must be
     * set before the first touch.
     */
    public MoonWordConnectGameScreen screen;
    /**
     * Receives the current word through showAnswer on every change to the selection and carries
     * all the release bookkeeping; must be set before the first touch.
     */
    public LevelController controller;
    /**
     * Reused buffer for getSelectedWord; its length is reset to zero instead of a new builder
     * being made.
     */
    public StringBuilder wordBuilder;
    public Array <Float> timings;

    /**
     * Ordered letter actors on the dial; the hit tests, setColor and dispose walk this array, and
     * getRadius and getStartX size themselves from its first entry.
     */
    public final Array <LetterActor> letters = new Array <>(8, true);
    public float touchX = 0.0f;
    public float touchY = 0.0f;
    public final Vector2 scratchPoint = new Vector2();
    /**
     * Dial image added first, so it is child 0 and draws under the line group and the letters.
     */
    public final Image background;
    /** Ring angle (degrees) of the next letter the screen lays out, and the step between letters. */
    public float angle;
    public float angleStep;
    /** Ring position of the letter laid out last. */
    public final Vector2 lastPosition = new Vector2();

    public WordConnectBoard() {
        super();

        this.restoreInput = new Runnable() {
            @Override
            public final void run() {
                // Reads the inherited stage field when run, not at construction when it is still
                // null, so the board must be on a stage by then.
                stage.root.touchable = Touchable.enabled;
                MoonWordConnectGameScreen.resetIdleTimer();
            }
        };

        // The board takes the dial region's size, so getRadius and getStartX scale from the dial
        // width.
        this.background = new Image(Regions.dial);
        this.addActor(this.background);
        setSize(this.background.width, this.background.height);

        // A centred origin keeps scaling and rotation of the board centred on the dial.
        setOrigin(Align.center);

        // One listener handles the whole gesture: touchDown starts the selection, touchDragged
        // extends or backtracks it and steers the lines, touchUp judges the word.
        addListener(new InputListener() {
            // Every tile whose circle holds the press point is selected, and a running dial
            // tutorial's cursor fades out over 0.3 s. Returning true makes this listener receive
            // the drags and release of the same touch in scene2d, even when the press misses every
            // tile.
            @Override
            public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                for (LetterActor tile : letters) {
                    if (isPointOnTile(tile, x, y)) {
                        final MoonWordConnectGameScreen gameScreen = screen;
                        final TutorialActor tutorial = gameScreen.tutorial;
                        if (tutorial != null && tutorial instanceof DialTutorialStep) {
                            final DialTutorialStep tut = (DialTutorialStep) tutorial;
                            // The cursor's current actions are dropped first so the fade alone
                            // drives its alpha; the AlphaAction is kept on the tutorial and reset
                            // before reuse.
                            tut.cursor.clearActions();
                            if (tut.fadeOut == null) {
                                tut.fadeOut = new AlphaAction();
                            } else {
                                tut.fadeOut.reset();
                            }
                            tut.fadeOut.end = 0.0f;
                            tut.fadeOut.duration = 0.3f;
                            tut.cursor.addAction(tut.fadeOut);
                        }
                        // Selection happens for each tile hit, whether or not a tutorial is on
                        // screen.
                        selectTile(tile);
                    }
                }
                return true;
            }

            // Called on every pointer move with board-local x and y, the same space that
            // isPointOnTile and the line code use.
            @Override
            public final void touchDragged(InputEvent event, float x, float y, int pointer) {
                for (LetterActor tile : letters) {
                    if (isPointOnTile(tile, x, y)) {
                        // A tile's selected flag marks that its line is pinned to the next tile;
                        // the newest tile keeps it false, so dragging over it again calls
                        // selectTile, which ignores tiles already chosen.
                        if (!tile.selected) {
                            selectTile(tile);
                        } else {
                            // Dragging back onto the previous tile removes the last selected one.
                            if (selected.size >= 2 && tile.index == selected.get(selected.size - 2).index) {
                                // Example: with A, B and C chosen and the finger back on B, C
                                // loses its flag and hides its line, B is unpinned so its line
                                // follows the finger again, C is deactivated and popped, and the
                                // panel shows AB.
                                LetterActor val = selected.get(selected.size - 1);
                                val.selected = false;
                                if (val.glow != null) {
                                    // The line is hidden, not disposed, so the same actor is shown
                                    // again if the tile is chosen later.
                                    val.glow.visible = false;
                                }
                                selected.get(selected.size - 2).selected = false;
                                selected.get(selected.size - 1).setActive(false);
                                selected.pop();
                                // showAnswer receives the shortened word right after the pop.
                                controller.showAnswer(getSelectedWord());
                            }
                        }
                    }
                    // Link lines: the open end follows the touch point, shown lines join consecutive tiles.
                    if (selected == null) continue;
                    // This pass runs once per dial letter inside the outer loop and, for each
                    // chosen tile, either shows its line or steers it.
                    for (int j = 0; j < selected.size; j++) {
                        LetterActor selectedTile = selected.get(j);
                        LineActor line = selectedTile.glow;
                        // A missing or hidden line means the tile was just chosen or chosen again
                        // after backtracking.
                        if (line == null || !line.visible) {
                            if (line == null) {
                                // Line actors are built on demand from the loaded shader asset and
                                // sized to the screen in pixels, matching the projected
                                // coordinates that updateLine writes.
                                line = new LineActor(screen.game.assets.get(ShaderProgram.class, "moon_word_connect_shader/line_moon_word_connect.frag"));
                                AndroidGraphics s = Gdx.graphics;
                                line.setSize(s.width, s.height);
                                selectedTile.glow = line;
                                if (lineGroup == null) {
                                    lineGroup = new Group();
                                    AndroidGraphics sm = Gdx.graphics;
                                    lineGroup.setSize(sm.width, sm.height);
                                    lineGroup.touchable = Touchable.disabled;
                                    // Placing the group at minus the board position cancels the
                                    // board's own offset, so its children sit at the board
                                    // parent's origin.
                                    lineGroup.setPosition(-WordConnectBoard.this.x, -WordConnectBoard.this.y);
                                    addActorAt(1, lineGroup);
                                }
                                lineGroup.addActor(line);
                            }
                            // tileCount, tint and visibility are set each time the line is shown,
                            // so a colour given through setColor reaches a line when it reappears.
                            line.tileCount = letters.size;
                            line.tint = boardColor;
                            line.visible = true;
                            // When a new tile joins, the previous tile's line gets pinned: its
                            // flag is set and its line runs from this tile's centre to the
                            // previous tile's centre, both offset by this tile's origin, so the
                            // segment stays fixed while the finger moves on.
                            if (j > 0 && !selected.get(j - 1).selected) {
                                selected.get(j - 1).selected = true;
                                line = selected.get(j - 1).glow;
                                float tileX = selectedTile.x;
                                float tileY = selectedTile.y;
                                float previousX = selected.get(j - 1).x;
                                float previousY = selected.get(j - 1).y;
                                updateLine(line, tileX + selectedTile.originX, tileY + selectedTile.originY, previousX + selectedTile.originX, previousY + selectedTile.originY);
                            }
                        } else if (!selectedTile.selected) {
                            float tileX = selectedTile.x;
                            float tileY = selectedTile.y;
                            updateLine(line, x, y, tileX + selectedTile.originX, tileY + selectedTile.originY);
                        }
                    }
                }
            }

            // Judges the spelled word on release: a grid match unsolved, a grid match already
            // solved, or no match, followed by tutorial, progress-widget and gold-pack updates for
            // words of two or more letters.
            @Override
            public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A release before any tile was ever chosen does nothing.
                if (selected != null) {
                    String word = null;
                    if (selected.size > 0) {
                        word = getSelectedWord();
                    }
                    // An empty selection skips all judging, and the panel and dial are left as
                    // they are.
                    if (word != null && !word.isEmpty()) {
                        final LevelController builder = controller;
                        Word solvedWord = null;
                        // getWords(true) is searched for an exact text match; the first match
                        // wins, and null means the word is not on the board.
                        for (final Word w : builder.progress.grid.getWords(true)) {
                            if (w.text.equals(word)) {
                                solvedWord = w;
                                break;
                            }
                        }
                        // Release queue shared with the controller: the solve branch appends the
                        // solved word and the rejected branch an empty Word flagged complete.
                        final Queue pendingWords = builder.pendingWords;
                        if (solvedWord != null) {
                            // An unsolved match runs the full solve sequence; a match already
                            // solved only wiggles its tiles.
                            if (!solvedWord.solved) {
                                // Solving a grid word marks a running dial tutorial finished, so
                                // the restart check further down leaves it alone.
                                final TutorialActor tutorial = builder.screen.tutorial;
                                if (tutorial != null && tutorial instanceof DialTutorialStep) {
                                    ((DialTutorialStep) tutorial).finished = true;
                                }
                                final HashSet <Word> solvedWords = builder.solvedWords;
                                // solvedWords receives this word only while it is empty, so this
                                // path adds at most one word to it.
                                if (solvedWords.size() == 0) solvedWords.add(solvedWord);
                                MoonWordConnectGameScreen.resetIdleTimer();
                                solvedWord.solved = true;
                                final int id = solvedWord.id;
                                // The solved id is appended to a JSON array stored under a
                                // level-specific key, loaded and saved again on every solve.
                                final String key = GameGlobals.key("KEY_SAVED_SOLVED_WORDS_MOON_WORD_CONNECT");
                                final JsonValue jsonValue = GameGlobals.load(key);
                                jsonValue.addChild(new JsonValue(id));
                                GameGlobals.save(jsonValue, key);
                                // Rocket words: the id leaves the in-memory set, the stored list
                                // is reset to an empty JSON array and flushed, then each remaining
                                // id is appended with its own load and save. Example: set {4, 9,
                                // 12} with 9 solved stores [], then 4 and 12 one at a time in the
                                // set's iteration order.
                                if (solvedWord.rocket) {
                                    final int rocketid = solvedWord.id;
                                    final HashSet <Integer> set = GameGlobals.getRocketWords();
                                    set.remove(rocketid);
                                    final AndroidPreferences editor = AppContainer.preferences.edit();
                                    editor.putString(GameGlobals.key("KEY_ROCKET_WORDS_MOON_WORD_CONNECT"), "[]");
                                    editor.flush();
                                    for (final int id2 : set) {
                                        final String key2 = GameGlobals.key("KEY_ROCKET_WORDS_MOON_WORD_CONNECT");
                                        final JsonValue jsonValue2 = GameGlobals.load(key2);
                                        jsonValue2.addChild(new JsonValue(id2));
                                        GameGlobals.save(jsonValue2, key2);
                                    }
                                }
                                // The controller's bookkeeping for the word runs before the star,
                                // hero, sound and letter effects below.
                                builder.onWordSolved(solvedWord);
                                final MoonWordConnectGameScreen wordConnectScreen = builder.screen;
                                // Checked before handleWordResult raises the combo, so the star only appears when
                                // a combo was already running before this word.
                                if (builder.progress.combo > 0) {
                                    // The star sprite is created once per screen, centred across
                                    // the stage, with y = 10 % of the dial height plus half the
                                    // gap between dial and sprite heights. Example: dial 400 and
                                    // sprite 100 give 40 + 150 = 190.
                                    if (wordConnectScreen.rewardSprite == null) {
                                        final ResettableSprite rewardSprite = new ResettableSprite(Regions.starParticle);
                                        rewardSprite.visible = false;
                                        rewardSprite.setOrigin(Align.center);
                                        rewardSprite.touchable = Touchable.disabled;
                                        wordConnectScreen.rewardSprite = rewardSprite;
                                        final Stage stage = wordConnectScreen.stage;
                                        rewardSprite.setX((stage.viewport.worldWidth - rewardSprite.width) * 0.5f);
                                        rewardSprite.setY((Regions.dial.regionHeight) * 0.1f + (Regions.dial.regionHeight - wordConnectScreen.rewardSprite.height) * 0.5f);
                                        stage.addActor(wordConnectScreen.rewardSprite);
                                    }
                                    // Each showing restarts at scale 0.7 with a random rotation
                                    // and pops to 1.9 over 0.3 s, while in parallel a 0.2 s delay,
                                    // a 0.5 s fade and a final run of the sprite itself play, so
                                    // it is fully faded after 0.7 s.
                                    ResettableSprite sprite = wordConnectScreen.rewardSprite;
                                    sprite.setColor(DateHolidayUtils.levelColor(wordConnectScreen.controller.progress.level));
                                    sprite.setRotation(MathUtils.random.nextFloat() * 360.0f);
                                    sprite.scaleX = 0.7f;
                                    sprite.scaleY = 0.7f;
                                    sprite.visible = true;
                                    if (sprite.scaleAction == null) {
                                        sprite.scaleAction = new ScaleToAction();
                                    } else {
                                        sprite.scaleAction.reset();
                                    }
                                    sprite.scaleAction.endX = 1.9f;
                                    sprite.scaleAction.endY = 1.9f;
                                    sprite.scaleAction.duration = 0.3f;
                                    sprite.scaleAction.interpolation = Easings.pop;
                                    if (sprite.delayAction == null) {
                                        sprite.delayAction = new DelayAction();
                                    } else {
                                        sprite.delayAction.reset();
                                    }
                                    sprite.delayAction.duration = 0.2f;
                                    if (sprite.alphaAction == null) {
                                        sprite.alphaAction = new AlphaAction();
                                    } else {
                                        sprite.alphaAction.reset();
                                    }
                                    sprite.alphaAction.end = 0.0f;
                                    sprite.alphaAction.duration = 0.5f;
                                    if (sprite.sequence == null) {
                                        sprite.sequence = new SequenceAction();
                                    } else {
                                        sprite.sequence.reset();
                                    }
                                    // All actions are kept on the sprite and reset before reuse,
                                    // so repeated combos allocate nothing after the first.
                                    if (sprite.runAction == null) {
                                        sprite.runAction = new RunnableAction();
                                    } else {
                                        sprite.runAction.reset();
                                    }
                                    // The sprite serves as its own Runnable, run once the fade
                                    // ends.
                                    sprite.runAction.runnable = sprite;
                                    sprite.sequence.addAction(sprite.delayAction);
                                    sprite.sequence.addAction(sprite.alphaAction);
                                    sprite.sequence.addAction(sprite.runAction);
                                    sprite.addAction(sprite.scaleAction);
                                    sprite.addAction(sprite.sequence);
                                }
                                // Every tile of the solved word is visited. A tile holding the
                                // hero stops it for good, locks open, progress widgets (the bomb)
                                // freeze and gold packs are consumed; the stopped hero and the
                                // frozen bomb are stored as consumed, so reopening the level does
                                // not place them again.
                                final Array <BoardTile> tiles = builder.board.collectWordTiles(solvedWord);
                                for (int i = 0; i < tiles.size; ++i) {
                                    final BoardTile tile2 = tiles.get(i);
                                    // bonusActive marks the tile the hero stands on; blocking the
                                    // hero here also skips the jump code below.
                                    if (tile2.bonusActive) {
                                        builder.board.monster.blocked = true;
                                        AppContainer.preferences.edit().putBoolean(GameGlobals.key("KEY_MONSTER_CONSUMED_MOON_WORD_CONNECT"), true).flush();
                                    }
                                    if (tile2.occupant != null) {
                                        tile2.occupant.consuming = false;
                                    }
                                    if (tile2.progressWidget != null) {
                                        tile2.progressWidget.hidden = true;
                                        AppContainer.preferences.edit().putBoolean(GameGlobals.key("KEY_BOMB_CONSUMED_MOON_WORD_CONNECT"), true).flush();
                                    }
                                    if (tile2.rewardWidget != null) {
                                        // Coins are granted only on the first collection;
                                        // collected is set afterwards, so a later word over the
                                        // same tile gives nothing.
                                        if (!tile2.rewardWidget.collected) builder.screen.addCoinsForTile(tile2, tile2.rewardWidget.count);
                                        tile2.rewardWidget.collected = true;
                                        final Assets assetStore = GameGlobals.assetKeys;
                                        AndroidPreferences prefs = AppContainer.preferences.edit();
                                        prefs.putBoolean(GameGlobals.key("KEY_GOLD_PACK_CONSUMED_MOON_WORD_CONNECT"), true);
                                        prefs.flush();
                                        prefs = AppContainer.preferences.edit();
                                        // The stored gold pack count is removed in a separate
                                        // flush after the consumed flag is written.
                                        prefs.remove(GameGlobals.key("KEY_NUMBER_OF_GOLD_PACK_MOON_WORD_CONNECT"));
                                        prefs.flush();
                                    }
                                }
                                // The hero moves one tile per solved word unless a tile of this
                                // word blocked it above.
                                final Monster hero = builder.board.monster;
                                if (hero != null && !hero.blocked) {
                                    final MoonWordConnectGameScreen screen = builder.screen;
                                    // The next tile is looked up from the screen board's hero
                                    // tile, and the tile being left is read from the same board.
                                    BoardTile nextHeroTile = screen.boardScreen.findNextTile(screen.boardScreen.monster.tile);

                                    // The hero leaves its current tile: clear the tile's hero state.
                                    BoardTile currentTile = screen.boardScreen.monster.tile;
                                    // Clearing bonusActive first means the old tile no longer
                                    // counts as the hero's.
                                    currentTile.bonusActive = false;
                                    BoardCell cell = currentTile.cellData;
                                    // 8 is the state this code writes for the cell holding the
                                    // hero; only such a cell is reset to 0 and dropped from the
                                    // stored tile states.
                                    if (cell.state == 8) {
                                        cell.state = 0;

                                        // Drop the stored state of this cell
                                        Map <Integer, Integer> states = GameGlobals.getTileStates();
                                        // The map key packs column and row as (column << 8) | row.
                                        // For example, column 2 and row 5 give 517. Keys stay
                                        // unique only while row is below 256.
                                        states.remove(Integer.valueOf(
                                                (cell.column << 8) | cell.row
                                        ));

                                        JsonValue json = GameGlobals.toJson(states);
                                        final String key2 = GameGlobals.key("KEY_TILE_STATE_MOON_WORD_CONNECT");
                                        GameGlobals.save(json, key2);
                                    }

                                    // No next tile: the hero actor is removed from its parent and
                                    // the screen board's reference is cleared.
                                    if (nextHeroTile == null) {
                                        screen.boardScreen.monster.remove();
                                        screen.boardScreen.monster = null;
                                    } else {
                                        // Place the hero on the next tile and animate the jump there.
                                        screen.boardScreen.monster.tile = nextHeroTile;
                                        // The target cell is marked 8 in memory, in the stored
                                        // tile states and in the tile's look before the jump
                                        // starts, so saved progress already holds the new
                                        // position.
                                        nextHeroTile.bonusActive = true;
                                        BoardCell newCell = nextHeroTile.cellData;
                                        newCell.state = 8;
                                        GameGlobals.setCellState(newCell.column, newCell.row, 8);
                                        nextHeroTile.applyState();
                                        final Monster movingHero = screen.boardScreen.monster;
                                        float herox = movingHero.x;
                                        float heroy = movingHero.y;
                                        // Landing spot: horizontally the tile centre shifted by a
                                        // fixed fraction of the hero's scaled width, vertically 10
                                        // % of the tile height above the tile's bottom.
                                        float endx = nextHeroTile.width * 0.5f - movingHero.width * movingHero.scaleX * 0.407051f + nextHeroTile.x;
                                        float endy = nextHeroTile.y + nextHeroTile.height * 0.1f;
                                        if (movingHero.landRun == null) {
                                            movingHero.landRun = new RunnableAction();
                                        } else {
                                            movingHero.landRun.reset();
                                        }
                                        // landTask runs at the end of either kind of move.
                                        movingHero.landRun.runnable = movingHero.landTask;
                                        if (movingHero.moveSequence == null) {
                                            movingHero.moveSequence = new SequenceAction();
                                        } else {
                                            movingHero.moveSequence.reset();
                                        }
                                        float duration = 0f;
                                        // Jump time depends on straight-line distance: farther
                                        // than half the world width takes 1.05 s, otherwise 0.7 s.
                                        // Example: with a 480-wide world, a 300-unit jump gets
                                        // 1.05 s and a 200-unit jump 0.7 s.
                                        double distance = Math.sqrt((endx - herox) * (endx - herox) + (endy - heroy) * (endy - heroy));
                                        if (distance > movingHero.stage.viewport.worldWidth * 0.5f) {
                                            duration = 1.05f;
                                        } else {
                                            duration = 0.7f;
                                        }
                                        // Equal x means a straight vertical hop made of a rise,
                                        // the jump callback and a fall; any other case uses one
                                        // curved move.
                                        if (herox == endx) {
                                            movingHero.state = Monster.HeroState.JUMP_UP;
                                            // jumpRun is reset every time, whether new or reused,
                                            // before its runnable is set.
                                            if (movingHero.jumpRun == null) {
                                                movingHero.jumpRun = new RunnableAction();
                                            }
                                            movingHero.jumpRun.reset();
                                            movingHero.jumpRun.runnable = movingHero.jumpTask;
                                            if (movingHero.riseAction == null) {
                                                movingHero.riseAction = new MoveToAction();
                                            } else {
                                                movingHero.riseAction.reset();
                                            }
                                            if (movingHero.fallAction == null) {
                                                movingHero.fallAction = new MoveToAction();
                                            } else {
                                                movingHero.fallAction.reset();
                                            }
                                            // Going down, the hero rises half a tile above its
                                            // start in 30 % of the time and falls for 70 %; going
                                            // up, it rises to half a tile above the target in 70 %
                                            // and settles in 30 %. Example: 0.7 s going down gives
                                            // 0.21 s up and 0.49 s down.
                                            if (heroy > endy) {
                                                movingHero.riseAction.endX = endx;
                                                movingHero.riseAction.endY = heroy + nextHeroTile.height * 0.5f;
                                                movingHero.riseAction.duration = duration * 0.3f;
                                                movingHero.fallAction.endX = endx;
                                                movingHero.fallAction.endY = endy;
                                                movingHero.fallAction.duration = duration * 0.7f;
                                            } else {
                                                movingHero.riseAction.endX = endx;
                                                movingHero.riseAction.endY = endy + nextHeroTile.height * 0.5f;
                                                movingHero.riseAction.duration = duration * 0.7f;
                                                movingHero.fallAction.endX = endx;
                                                movingHero.fallAction.endY = endy;
                                                movingHero.fallAction.duration = duration * 0.3f;
                                            }
                                            movingHero.riseAction.interpolation = Easings.rise;
                                            movingHero.fallAction.interpolation = Easings.fall;
                                            if (movingHero.moveSequence == null) {
                                                movingHero.moveSequence = new SequenceAction();
                                            } else {
                                                movingHero.moveSequence.reset();
                                            }
                                            movingHero.moveSequence.addAction(movingHero.riseAction);
                                            movingHero.moveSequence.addAction(movingHero.jumpRun);
                                            movingHero.moveSequence.addAction(movingHero.fallAction);
                                        } else {
                                            // Curved jump: the timer is reused after a reset, and
                                            // its start is the hero's current spot.
                                            if (movingHero.jumpAction == null) {
                                                movingHero.jumpAction = new JumpStateTimer(movingHero);
                                            } else {
                                                movingHero.jumpAction.reset();
                                            }
                                            movingHero.jumpAction.startX = herox;
                                            movingHero.jumpAction.startY = heroy;
                                            float d = nextHeroTile.height;
                                            // In each of the four diagonal cases both control
                                            // points sit at the landing x, two and one tile
                                            // heights above the higher of start and end, giving an
                                            // arc that climbs and drops onto the tile. Example:
                                            // hero (100, 300), end (200, 150), tile height 80 give
                                            // controls (200, 460) and (200, 380).
                                            if (endx < herox && endy < heroy) {
                                                movingHero.jumpAction.control1X = endx;
                                                movingHero.jumpAction.control1Y = heroy + d * 2.0f;
                                                movingHero.jumpAction.control2X = endx;
                                                movingHero.jumpAction.control2Y = heroy + d;
                                            }
                                            if (endx < herox && endy > heroy) {
                                                movingHero.jumpAction.control1X = endx;
                                                movingHero.jumpAction.control1Y = endy + d * 2.0f;
                                                movingHero.jumpAction.control2X = endx;
                                                movingHero.jumpAction.control2Y = endy + d;
                                            }
                                            if (endx > herox && endy < heroy) {
                                                movingHero.jumpAction.control1X = endx;
                                                movingHero.jumpAction.control1Y = heroy + d * 2.0f;
                                                movingHero.jumpAction.control2X = endx;
                                                movingHero.jumpAction.control2Y = heroy + d;
                                            }
                                            if (endx > herox && endy > heroy) {
                                                movingHero.jumpAction.control1X = endx;
                                                movingHero.jumpAction.control1Y = endy + d * 2.0f;
                                                movingHero.jumpAction.control2X = endx;
                                                movingHero.jumpAction.control2Y = endy + d;
                                            }
                                            // Same height: the strict comparisons above all fail,
                                            // so both control points go to the midpoint one tile
                                            // height up. Example: x from 100 to 300 at y 150 with
                                            // tile height 80 gives (200, 230).
                                            if (heroy == endy) {
                                                final float newx = Math.min(herox, endx) + Math.abs(endx - herox) * 0.5f;
                                                final float newy = endy + d;
                                                movingHero.jumpAction.control1X = newx;
                                                movingHero.jumpAction.control1Y = newy;
                                                movingHero.jumpAction.control2X = newx;
                                                movingHero.jumpAction.control2Y = newy;
                                            }
                                            movingHero.jumpAction.endX = endx;
                                            movingHero.jumpAction.endY = endy;
                                            movingHero.jumpAction.duration = duration;
                                            movingHero.jumpAction.interpolation = Easings.arc;
                                            movingHero.moveSequence.addAction(movingHero.jumpAction);
                                        }
                                        // The landing runnable is appended last, so it runs only
                                        // after the hero arrives.
                                        movingHero.moveSequence.addAction(movingHero.landRun);
                                        movingHero.addAction(movingHero.moveSequence);
                                    }
                                }
                                // Read before handleWordResult and used below for the colour of the
                                // letters flying to the board.
                                final int level = builder.progress.level;
                                // Sounds play only while the shared mute flag is off; the success
                                // sound uses half volume.
                                if (!DateHolidayUtils.muted) {
                                    final Sound soundEffect2 = builder.screen.game.assets.get(Sound.class, "sfx_moon_word_connect/moon_word_connect_success.mp3");
                                    soundEffect2.play(0.5f);
                                }
                                // A positive combo also triggers the screen shake below.
                                final int d2 = builder.progress.combo;
                                if (d2 > 0) {
                                    // Screen shake that grows with the combo count.
                                    final MoonWordConnectGameScreen screen2 = builder.screen;
                                    final ScreenShake timer = screen2.screenShake;
                                    final Color highlight = Palette.highlightColor;
                                    float interval = 0.0f;
                                    // The factor grows with the combo from 2 to 6; combo 1 and
                                    // combo 7 or more use the default 0.005.
                                    switch (d2) {
                                        case 2: {
                                            interval = 0.002f;
                                            break;
                                        }
                                        case 3: {
                                            interval = 0.003f;
                                            break;
                                        }
                                        case 4: {
                                            interval = 0.0035f;
                                            break;
                                        }
                                        case 5: {
                                            interval = 0.004f;
                                            break;
                                        }
                                        case 6: {
                                            interval = 0.0045f;
                                            break;
                                        }
                                        default: {
                                            interval = 0.005f;
                                            break;
                                        }
                                    }
                                    // Shake strength is combo × factor × world width. Example:
                                    // combo 3 on a 480-wide world gives 3 × 0.003 × 480 = 4.32;
                                    // combo 1 gives 1 × 0.005 × 480 = 2.4.
                                    final float intensity = timer.intensity = d2 * interval * screen2.stage.viewport.worldWidth;
                                    // The shaker's time and offset are reset, it gets a random
                                    // start angle between 0 and 2π radians, and it is switched on
                                    // only after all its fields are set.
                                    timer.elapsed = 0.0f;
                                    timer.offset.x = 0.0f;
                                    timer.offset.y = 0.0f;
                                    timer.startIntensity = intensity;
                                    timer.active = false;
                                    timer.angle = MathUtils.random.nextFloat() * 6.283185f;
                                    timer.offset.x = 0.0f;
                                    timer.offset.y = 0.0f;
                                    timer.active = true;
                                }
                                // Each still-open across or down word crossing a tile of this
                                // word, other than the word itself, is passed to markWordSolved.
                                final Array <BoardTile> tiles2 = builder.board.collectWordTiles(solvedWord);
                                for (int j = 0; j < tiles2.size; ++j) {
                                    final BoardCell tileCell = tiles2.get(j).cellData;
                                    final Word across = tileCell.acrossWord;
                                    final Word down = tileCell.downWord;
                                    if (across != null && !across.solved && !across.equals(solvedWord)) {
                                        builder.markWordSolved(across);
                                    }
                                    if (down != null && !down.solved && !down.equals(solvedWord)) {
                                        builder.markWordSolved(down);
                                    }
                                }
                                // The inset centres a letter scaled to 85 % of a tile: (width −
                                // 0.85 × width) / 2, taken from the first tile for every tile.
                                // Example: a 100-wide tile gives 7.5.
                                final BoardTile first = tiles2.get(0);
                                float offset = first.width;
                                offset = (offset - offset * 0.85f) * 0.5f;
                                // The word joins the pending queue before its letters start to
                                // fly.
                                pendingWords.add(solvedWord);
                                // The answer letters fly onto the solved word's board tiles.
                                for (int k = 0; k < builder.answerPanel.letters.size; ++k) {
                                    // Letter k of the answer panel flies to tile k of the word, so
                                    // the panel letters must follow the word's tile order and may
                                    // not outnumber its tiles.
                                    answer.LetterTile letter = builder.answerPanel.letters.get(k);
                                    // Flying letters are taken from a shared pool and coloured
                                    // with the level number read before handleWordResult.
                                    final LetterTile tile3 = TilePools.letterPool.obtain();
                                    tile3.target = tiles2.get(k);
                                    tile3.setup(String.valueOf(letter.letter), DateHolidayUtils.levelColor(level), letter.height, builder.screen.game.assets);
                                    final Actor answerPanel = letter.label;
                                    if (letter.stagePosition == null) {
                                        letter.stagePosition = new Vector2();
                                    }
                                    final Vector2 answerLetterPos = letter.stagePosition;
                                    answerLetterPos.x = 0.0f;
                                    answerLetterPos.y = 0.0f;
                                    answerPanel.localToStageCoordinates(answerLetterPos);
                                    // The start point is the answer label's stage origin, shifted
                                    // left by the glyph's x so the drawn glyph lines up with the
                                    // label.
                                    tile3.setPosition(answerLetterPos.x - tile3.glyph.x, answerLetterPos.y);
                                    builder.screen.stage.addActor(tile3);
                                    DeferredTask removeTask;
                                    // Only the letter whose index equals the wheel selection size
                                    // minus one carries a completion task; every other letter gets
                                    // null.
                                    if (k == builder.wheel.selected.size - 1) {
                                        removeTask = new DeferredTask(2, builder);
                                    } else {
                                        removeTask = null;
                                    }
                                    tile3.controller = builder;
                                    tile3.completion = removeTask;
                                    if (tile3.delayAction == null) {
                                        tile3.delayAction = new DelayAction();
                                    } else {
                                        tile3.delayAction.reset();
                                    }
                                    // Letters leave 0.08 s apart. Example: five letters start at
                                    // 0, 0.08, 0.16, 0.24 and 0.32 s, and each arrives 0.25 s
                                    // after it starts.
                                    tile3.delayAction.duration = k * 0.08f;
                                    float startScale = tile3.scaleX;
                                    // The end scale fits the letter to 85 % of the target tile's
                                    // height. Example: tile height 100 and letter height 60 give
                                    // 100 × 0.85 / 60 ≈ 1.42.
                                    float endScale = tile3.target.height * 0.85f / tile3.height;
                                    if (tile3.moveAction == null) {
                                        tile3.moveAction = new BoardTileMoveAction(tile3, startScale, endScale);
                                    } else {
                                        tile3.moveAction.reset();
                                    }
                                    // The tile's stage position is moved by the same inset on both
                                    // axes, so the letter lands centred in a square tile.
                                    final Vector2 dest = tile3.target.getStagePosition();
                                    dest.x += offset;
                                    dest.y += offset;
                                    tile3.moveAction.endX = dest.x;
                                    tile3.moveAction.endY = dest.y;
                                    tile3.moveAction.duration = 0.25f;
                                    tile3.moveAction.interpolation = Easings.settle;
                                    if (tile3.runAction == null) {
                                        tile3.runAction = new RunnableAction();
                                    } else {
                                        tile3.runAction.reset();
                                    }
                                    // placeTask runs after the move, once the letter sits on its
                                    // tile.
                                    tile3.runAction.runnable = tile3.placeTask;
                                    if (tile3.sequence == null) {
                                        tile3.sequence = new SequenceAction();
                                    } else {
                                        tile3.sequence.reset();
                                    }
                                    tile3.sequence.addAction(tile3.delayAction);
                                    tile3.sequence.addAction(tile3.moveAction);
                                    tile3.sequence.addAction(tile3.runAction);
                                    tile3.addAction(tile3.sequence);
                                }
                                // With the flights set up, the dial selection, the answer panel
                                // and the revealed flag are reset.
                                builder.wheel.clearSelection();
                                final AnswerPanel panel = builder.answerPanel;
                                panel.cleared = true;
                                panel.fadeTo(0.0f);
                                builder.revealed = true;
                            } else {
                                // Already solved: the found-before sound plays at full volume.
                                if (!DateHolidayUtils.muted) {
                                    final Sound soundEffect2 = builder.screen.game.assets.get(Sound.class, "sfx_moon_word_connect/moon_word_connect_found_before.mp3");
                                    soundEffect2.play(1.0f);
                                }
                                // Already solved: wiggle the word's tiles along its direction.
                                final Array <BoardTile> tiles3 = builder.board.collectWordTiles(solvedWord);
                                // The wiggle distance is 10 % of the first tile's width, along x
                                // for across words and along y otherwise. Example: an 80-wide tile
                                // moves 8 units.
                                float move = tiles3.get(0).width;
                                final Direction direction = solvedWord.direction;
                                float movex = 0.0f;
                                float movey = 0.0f;
                                if (direction == Direction.ACROSS_MOON_WORD_CONNECT) {
                                    movey = 0.0f;
                                    movex = move * 0.1f;
                                } else {
                                    move *= 0.1f;
                                    movex = 0.0f;
                                    movey = move;
                                }
                                for (int l = 0; l < tiles3.size; ++l) {
                                    final BoardTile curTile = tiles3.get(l);
                                    // Each cycle is +m, −2m, +2m, −m over 0.05, 0.1, 0.1 and 0.05
                                    // s, so the tile ends where it began; two cycles take 0.6 s.
                                    final MoveByAction right = ActionFactory.moveBy(movex, movey, 0.05f, null);
                                    final MoveByAction left = ActionFactory.moveBy(-movex * 2.0f, -movey * 2.0f, 0.1f, null);
                                    final MoveByAction wt = ActionFactory.moveBy(movex * 2.0f, movey * 2.0f, 0.1f, null);
                                    final MoveByAction reset = ActionFactory.moveBy(-movex, -movey, 0.05f, null);
                                    final ParallelAction pa3 = new SequenceAction(0);
                                    pa3.addAction(right);
                                    pa3.addAction(left);
                                    pa3.addAction(wt);
                                    pa3.addAction(reset);
                                    // The second cycle takes its own actions: a finished one does not run again.
                                    pa3.addAction(ActionFactory.moveBy(movex, movey, 0.05f, null));
                                    pa3.addAction(ActionFactory.moveBy(-movex * 2.0f, -movey * 2.0f, 0.1f, null));
                                    pa3.addAction(ActionFactory.moveBy(movex * 2.0f, movey * 2.0f, 0.1f, null));
                                    pa3.addAction(ActionFactory.moveBy(-movex, -movey, 0.05f, null));
                                    // The panel and the dial are cleared once, during the last
                                    // tile's pass.
                                    if (l == tiles3.size - 1) {
                                        builder.answerPanel.cleared = true;
                                        builder.answerPanel.fadeTo(0.0f);
                                        builder.wheel.clearSelection();
                                    }
                                    curTile.addAction(pa3);
                                }
                            }
                        } else {
                            // A miss clears the tutorial's finished flag, which makes the tutorial
                            // restart further down.
                            final TutorialActor tutorial2 = builder.screen.tutorial;
                            if (tutorial2 != null && tutorial2 instanceof DialTutorialStep) {
                                ((DialTutorialStep) tutorial2).finished = false;
                            }
                            // Single letters skip all checks and only fade the panel.
                            if (word.length() > 1) {
                                // Two-letter words and words missing from the dictionary get the shake.
                                boolean rejected = word.length() < 3;
                                if (!rejected) {
                                    // Words on the excluded list never reach the dictionary
                                    // lookup; they show a message and fade the panel without the
                                    // shake.
                                    if (!GameGlobals.vulgarWords.contains(word)) {
                                        int wordid = 0;
                                        // Linear scan of the dictionary map by value; wordid stays
                                        // 0 when the word is absent, so only positive ids count as
                                        // found.
                                        for (final Map.Entry <Integer, String> next3 : GameGlobals.words.entrySet()) {
                                            if (word.equals(next3.getValue())) {
                                                wordid = next3.getKey();
                                                break;
                                            }
                                        }
                                        boolean isExtra = false;
                                        boolean isNew = false;
                                        if (wordid > 0) {
                                            // The stored bonus list is searched for the id; a
                                            // missing id is appended and flagged new, so each
                                            // bonus word counts as new only once.
                                            final JsonValue extra = GameGlobals.load(GameGlobals.key("KEY_EXTRA_WORDS_MOON_WORD_CONNECT"));
                                            for (int i2 = 0; i2 < extra.size; ++i2) {
                                                if (wordid == extra.get(i2).asInt()) {
                                                    isExtra = true;
                                                    break;
                                                }
                                            }
                                            if (!isExtra) {
                                                isExtra = true;
                                                isNew = true;
                                                final String key2 = GameGlobals.key("KEY_EXTRA_WORDS_MOON_WORD_CONNECT");
                                                final JsonValue jsonValue3 = GameGlobals.load(key2);
                                                jsonValue3.addChild(new JsonValue(wordid));
                                                GameGlobals.save(jsonValue3, key2);
                                            }
                                        }
                                        // Both flags are packed into one int and read back: extra
                                        // from bit 8 up, new in the low byte. Example: extra and
                                        // new give 257, so open is 1 and newExtra is 1; a word
                                        // absent from the dictionary gives 0 and is rejected.
                                        final int flag = ((isExtra ? 1 : 0) << 8) | (isNew ? 1 : 0);
                                        final int open = (flag >> 8) & 0xFF;
                                        final int newExtra = flag & 0xFF;
                                        if (open != 1) {
                                            rejected = true;
                                        } else {
                                            boolean playSound = true;
                                            if (newExtra == 1) {
                                                // New bonus word: count it and fly the letters to the bonus widget.
                                                int extraWordCount = GameGlobals.getExtraWordCount() + 1;
                                                String extraWordCountKey = GameGlobals.key("KEY_EXTRA_WORD_COUNT_MOON_WORD_CONNECT");
                                                AndroidPreferences preferenceEditor2 = AppContainer.preferences.edit();
                                                preferenceEditor2.putInteger(extraWordCountKey, extraWordCount);
                                                preferenceEditor2.flush();
                                                // Until the bonus-word tutorial was shown, block input when no tutorial is active
                                                if (!AppContainer.preferences.edit().prefs.getBoolean("KEY_BONUS_WORDS_TUTORIAL_SHOWN1_MOON_WORD_CONNECT", false) && builder.screen.tutorial == null) {
                                                    builder.screen.stage.root.touchable = Touchable.disabled;
                                                }

                                                // Each answer letter is copied into a pooled letter
                                                // and flown from its label's stage position to the
                                                // bonus button, 0.1 s apart.
                                                for (int j2 = 0; j2 < builder.answerPanel.letters.size; ++j2) {
                                                    final answer.LetterTile tile4 = builder.answerPanel.letters.get(j2);
                                                    final LetterTile letter2 = TilePools.letterPool.obtain();
                                                    letter2.setup(String.valueOf(tile4.letter), DateHolidayUtils.levelColor(builder.progress.level), tile4.height, builder.screen.game.assets);
                                                    final Actor answerPanel3 = tile4.label;
                                                    if (tile4.stagePosition == null) {
                                                        tile4.stagePosition = new Vector2();
                                                    }
                                                    final Vector2 answerLetterPos3 = tile4.stagePosition;
                                                    answerLetterPos3.x = 0.0f;
                                                    answerLetterPos3.y = 0.0f;
                                                    answerPanel3.localToStageCoordinates(answerLetterPos3);
                                                    letter2.setPosition(answerLetterPos3.x, answerLetterPos3.y);
                                                    builder.screen.stage.addActor(letter2);
                                                    // Fly target: centre of the bonus widget
                                                    final Actor fillTarget = builder.screen.sideButton;
                                                    final float targetWidth = fillTarget.width;
                                                    // The target x centres 20 % of the letter's width on
                                                    // the button; the target y is the button's middle.
                                                    final float woffset = (targetWidth - letter2.width * 0.2f) * 0.5f + fillTarget.x;
                                                    final float hoffset = fillTarget.height * 0.5f + fillTarget.y;
                                                    final boolean isLast = (j2 == builder.answerPanel.letters.size - 1);
                                                    letter2.controller = builder;
                                                    // Only the final letter is flagged last.
                                                    letter2.last = isLast;
                                                    // Letters are resized to half the button width
                                                    // before they fly.
                                                    letter2.setSize(targetWidth * 0.5f, targetWidth * 0.5f);
                                                    if (letter2.delayAction == null) {
                                                        letter2.delayAction = new DelayAction();
                                                    } else {
                                                        letter2.delayAction.reset();
                                                    }
                                                    letter2.delayAction.duration = j2 * 0.1f;
                                                    if (letter2.flyAction == null) {
                                                        letter2.flyAction = new CurveMoveAction(letter2);
                                                    }
                                                    else {
                                                        letter2.flyAction.reset();
                                                    }
                                                    letter2.flyAction.startX = answerLetterPos3.x;
                                                    letter2.flyAction.startY = answerLetterPos3.y;
                                                    // Control points pull the curve upward: the first
                                                    // sits at 1.5 times the start height, the second at
                                                    // 1.5 times the target height above the target x.
                                                    letter2.flyAction.control1X = LayoutHelpers.addScaledDifference(letter2.flyAction.startX, woffset, 0.5f, woffset);
                                                    letter2.flyAction.control1Y = letter2.flyAction.startY * 1.5f;
                                                    letter2.flyAction.control2X = woffset;
                                                    letter2.flyAction.control2Y = hoffset * 1.5f;
                                                    letter2.flyAction.endX = woffset;
                                                    letter2.flyAction.endY = hoffset;
                                                    // Each flight lasts 0.3 s; the last of five letters
                                                    // starts at 0.4 s and so lands at 0.7 s.
                                                    letter2.flyAction.duration = 0.3f;
                                                    letter2.flyAction.interpolation = Easings.settle;
                                                    if (letter2.runAction == null) {
                                                        letter2.runAction = new RunnableAction();
                                                    } else {
                                                        letter2.runAction.reset();
                                                    }
                                                    // collectTask runs as each letter arrives.
                                                    letter2.runAction.runnable = letter2.collectTask;
                                                    if (letter2.sequence == null) {
                                                        letter2.sequence = new SequenceAction();
                                                    } else {
                                                        letter2.sequence.reset();
                                                    }
                                                    letter2.sequence.addAction(letter2.delayAction);
                                                    letter2.sequence.addAction(letter2.flyAction);
                                                    letter2.sequence.addAction(letter2.runAction);
                                                    letter2.addAction(letter2.sequence);
                                                }
                                                // The controller's bonus counter goes up only on
                                                // levels whose board has a progress widget.
                                                if (builder.board.progressWidget != null) {
                                                    builder.bonusWordsFound++;
                                                }
                                            } else {
                                                // Bonus word found before: shake the bonus widget unless it is already shaking.
                                                final TransitionScene transition = builder.screen.sideButton;
                                                // needsRefresh marks a shake in progress; while it
                                                // is set the repeat find is silent and no second
                                                // shake starts.
                                                if (transition.needsRefresh) {
                                                    playSound = false;
                                                } else {
                                                    transition.needsRefresh = true;
                                                    transition.clearActions();
                                                    // builder.startTask is handed to the shake helper as
                                                    // its callback.
                                                    ViewUtils.applyShakeAnimation(transition, false, transition.height * 0.5f, builder.startTask);
                                                }
                                            }
                                            if (playSound && !DateHolidayUtils.muted) {
                                                final Sound soundEffect2 = builder.screen.game.assets.get(Sound.class, "sfx_moon_word_connect/moon_word_connect_bonus_word.mp3");
                                                soundEffect2.play(1.0f);
                                            }
                                        }
                                    } else {
                                        // Excluded word: show the "not_extra_word" message
                                        builder.screen.showMessage(ActionFactory.strings.get("not_extra_word"));
                                        // Excluded words play the wrong sound at full volume.
                                        if (!DateHolidayUtils.muted) {
                                            final Sound soundEffect2 = builder.screen.game.assets.get(Sound.class, "sfx_moon_word_connect/moon_word_connect_wrong.mp3");
                                            soundEffect2.play(1.0f);
                                        }
                                    }
                                    // Accepted bonus words and excluded words fade the panel;
                                    // rejected words get the shake below instead.
                                    if (!rejected) {
                                        final AnswerPanel panel2 = builder.answerPanel;
                                        panel2.cleared = true;
                                        panel2.fadeTo(0.0f);
                                    }
                                }
                                // Rejection: the panel shakes, and an empty Word flagged complete
                                // is queued, so the release still passes through the controller's
                                // result step.
                                if (rejected) {
                                    final AnswerPanel panel2 = builder.answerPanel;
                                    panel2.cleared = true;
                                    panel2.shaking = true;
                                    // The shake distance is twice the panel's own value, and
                                    // shakeCallback runs at its end.
                                    ViewUtils.applyShakeAnimation(panel2, true, panel2.shakeDistance * 2.0f, panel2.shakeCallback);
                                    final Word w3 = new Word();
                                    w3.complete = true;
                                    pendingWords.add(w3);
                                    // The result step starts here only when no earlier result
                                    // holds the lock and this entry is alone in the queue;
                                    // otherwise nothing is started here.
                                    if (!builder.wordLocked && pendingWords.size == 1) {
                                        final Word w5 = (Word) pendingWords.last();
                                        if (w5.complete) {
                                            builder.wordLocked = true;
                                            builder.handleWordResult();
                                        }
                                    }
                                }
                            } else {
                                final AnswerPanel panel2 = builder.answerPanel;
                                panel2.cleared = true;
                                panel2.fadeTo(0.0f);
                            }
                            // Every release that matched no grid word ends with the dial selection
                            // cleared.
                            builder.wheel.clearSelection();
                        }
                        final TutorialActor nextStep = builder.screen.tutorial;
                        // The tutorial restarts from step 0 while its finished flag is false and
                        // the level is not finished.
                        if (nextStep != null && !builder.progress.complete && nextStep instanceof DialTutorialStep) {
                            final DialTutorialStep nextTut = (DialTutorialStep) nextStep;
                            if (!nextTut.finished) {
                                // letterIndex 0 and a fresh show restart the dial hint from its
                                // first letter.
                                nextTut.letterIndex = 0;
                                nextTut.clearActions();
                                nextTut.show(null);
                                nextTut.advanceTutorial();
                            }
                        }
                        // Any release of two or more letters, matched or not, counts as a move for
                        // the progress widget and the gold pack below.
                        if (word.length() > 1) {
                            if (word.length() > 1) {
                                final ProgressWidget progress = builder.board.progressWidget;
                                if (progress != null) {
                                    if (!builder.progress.complete) {
                                        if (!progress.hidden) {
                                            // The widget drops one step per move while the level
                                            // is open and the widget is visible; a solved tile
                                            // hides it and so freezes it.
                                            progress.setState(progress.state - 1);
                                        }
                                    }
                                    // At state 0, stage input is disabled, a DispatchTask runs
                                    // after 0.5 s, and the level is marked finished.
                                    if (builder.board.progressWidget.state == 0) {
                                        final Actor root = builder.screen.stage.root;
                                        root.touchable = Touchable.disabled;
                                        root.addAction(ActionFactory.newSequenceAction(ActionFactory.newWaitAction(0.5f), ActionFactory.newRunnableAction(new DispatchTask(0, builder))));
                                        builder.levelFinished = true;
                                    }
                                }
                            }
                            if (word.length() > 1) {
                                final GoldPackItem goldPackItem = builder.board.rewardWidget;
                                if (goldPackItem != null) {
                                    final int count = goldPackItem.count;
                                    // The gold pack loses one per move but never drops below 1: a
                                    // count of 3 goes to 2, then 1, then stays.
                                    if (count > 1 && !builder.progress.complete && !goldPackItem.collected) {
                                        goldPackItem.setGoldCount(count - 1);
                                    }
                                }
                            }
                            if (solvedWord != null && solvedWord.text.length() > 1 && builder.board.monster != null) {
                                final boolean levelFinished = builder.progress.complete;
                            }
                        }
                        // The idle timer restarts after every non-empty release.
                        MoonWordConnectGameScreen.resetIdleTimer();
                    }
                }
            }
        });
    }

    // Hit-test a tile's circular bound in board-local coordinates:
    // centre (x + originX, y + originY), radius originX * scaleX.
    public static boolean isPointOnTile(LetterActor tile, float x, float y) {
        // Example: a tile at (100, 100) with origin 40 and scale 1 has centre (140, 140); the
        // point (160, 170) is about 36.1 away, within 40, so it hits. A point exactly on the rim
        // also counts as a hit.
        float r = tile.originX * tile.scaleX;
        float cx = tile.x + tile.originX;
        float cy = tile.y + tile.originY;
        float dx = x - cx;
        float dy = y - cy;
        return r >= Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public final Color getColor() {

        // Returns the board tint rather than the actor's own colour field, so callers get null
        // before setColor.
        return this.boardColor;
    }

    @Override
    public final void setColor(final Color board) {
        // Stores the reference itself and pushes it to each current letter; letters added later
        // are not recoloured here, and lines pick the tint up when they are shown.
        this.boardColor = board;
        for (final LetterActor tile : this.letters) {
            tile.setColor(board);
        }
    }

    @Override
    public final void dispose() {
        // Each line actor made during dragging is disposed, then letters is emptied, so getRadius
        // falls back to its default afterwards.
        for (LetterActor tile : letters) {
            if (tile.glow != null) {
                tile.glow.dispose();
            }
        }
        letters.clear();
    }

    public final void selectTile(LetterActor tile) {
        // Created on demand, because the first tile can arrive through touchDown before any
        // selection exists.
        if (selected == null) selected = new Array <>(8, true);
        // Identity check: a tile already chosen is ignored, so pressing or dragging over chosen
        // tiles never adds duplicates.
        if (selected.contains(tile, true)) return;
        tile.setActive(true);
        selected.add(tile);
        // The answer panel is refreshed after every addition.
        controller.showAnswer(getSelectedWord());

        if (!DateHolidayUtils.muted) {
            String path = null;
            // The select sound climbs with selection size 1 to 8 at volume 0.3; from the ninth
            // tile on, no sound plays.
            if (selected.size == 1) path = "sfx_moon_word_connect/moon_word_connect_select_1.mp3";
            else if (selected.size == 2) path = "sfx_moon_word_connect/moon_word_connect_select_2.mp3";
            else if (selected.size == 3) path = "sfx_moon_word_connect/moon_word_connect_select_3.mp3";
            else if (selected.size == 4) path = "sfx_moon_word_connect/moon_word_connect_select_4.mp3";
            else if (selected.size == 5) path = "sfx_moon_word_connect/moon_word_connect_select_5.mp3";
            else if (selected.size == 6) path = "sfx_moon_word_connect/moon_word_connect_select_6.mp3";
            else if (selected.size == 7) path = "sfx_moon_word_connect/moon_word_connect_select_7.mp3";
            else if (selected.size == 8) path = "sfx_moon_word_connect/moon_word_connect_select_8.mp3";

            if (path != null) {
                final Sound soundEffect2 = screen.game.assets.get(Sound.class, path);
                soundEffect2.play(0.3f);
            }
        }
    }

    /** Radius of the ring the letters' centres sit on: the letters reach to the dial's rim. */
    public final float getRadius() {
        // Empty dial: 35 % of the board width.
        if (letters.size == 0) {
            return width * 0.35f;
        }
        LetterActor letter = letters.get(0);
        // Otherwise half of the width minus 1.1 scaled letter heights. Example: width 600, letter
        // height 100 and scale 1 give (600 − 110) / 2 = 245.
        return (width - letter.height * letter.scaleY * 1.1f) * 0.5f;
    }

    // Start x from the first tile's width and scale around the board's origin, minus 2% of the board width.
    public final float getStartX() {
        // Reads letters.get(0), so the dial must hold at least one letter; libGDX Array.get throws
        // on an empty array.
        float x = this.originX;
        return LayoutHelpers.subtractProduct(this.letters.get(0).width, this.letters.get(0).scaleX, 0.5f, x) - this.width * 0.02f;
    }

    /**
     * Deactivates the chosen tiles in order and empties the array; a null selection means nothing
     * was ever chosen, so nothing happens.
     */
    public final void clearSelection() {
        if (selected != null) {
            for (LetterActor selectedTile : selected) {
                // setActive(false) also unpins the tile and hides its line.
                selectedTile.setActive(false);
                if (selectedTile.glow != null) {
                    LineActor line = selectedTile.glow;
                    // Each line is also collapsed to a zero-length point at its tile.
                    updateLine(line, selectedTile.x, selectedTile.y, selectedTile.x, selectedTile.y);
                }
            }
            // The array is cleared rather than nulled, so the next gesture reuses it.
            selected.clear();
        }
    }

    // Both endpoints are offset by the board position and projected through the camera.
    public final void updateLine(LineActor glow, float x, float y, float x2, float y2) {
        if (this.startPoint == null) this.startPoint = new Vector3();
        // Example: a board at (40, 200) and the local point (100, 50) give world (140, 250) before
        // projection to screen pixels.
        this.startPoint.x = this.x + x;
        this.startPoint.y = this.y + y;
        this.parent.stage.viewport.camera.project(this.startPoint);
        if (this.endPoint == null) this.endPoint = new Vector3();
        this.endPoint.x = this.x + x2;
        this.endPoint.y = this.y + y2;
        this.parent.stage.viewport.camera.project(this.endPoint);
        // Only the endpoints change; the line keeps its tint and visibility.
        glow.startX = this.startPoint.x;
        glow.startY = this.startPoint.y;
        glow.endX = this.endPoint.x;
        glow.endY = this.endPoint.y;
    }

    /**
     * Requires a non-null selection; writes the letters in selection order into the shared buffer
     * and returns a new String on each call.
     */
    public final String getSelectedWord() {
        if (wordBuilder == null) {
            this.wordBuilder = new StringBuilder(8);
        } else {
            this.wordBuilder.length = 0;
        }
        for (int i = 0; i < selected.size; ++i) {
            wordBuilder.append(selected.get(i).letter);
        }
        return wordBuilder.toString();
    }
}
