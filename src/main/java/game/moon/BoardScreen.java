/*
 * Holds the board's tiles in cellsByKey under (column << 8) | row keys and answers queries over
 * them: the unopened tiles (cell state 0), the tiles that spell a word, a random next tile, or a
 * random set of tiles. One touch listener handles every tap on a tile. While revealing is set,
 * tapping an unopened tile pays for a reveal with a free finger reveal or 200 coins and hands the
 * tile to the game screen's hint flight. Tapping a tile in state 1 or 2 shakes it instead. When
 * revealing is not set, tapping a solved word's tile opens the dictionary.
 */
package game.moon;

import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import anim.tween.ActionFactory;
import anim.tween.ParcelUtils;
import app.intro.MoonWordConnectGameScreen;
import game.level.BoardGrid;
import game.level.Direction;
import game.level.Word;
import theme.Palette;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public final class BoardScreen extends Group {

    public BoardGrid levelData;
    public MoonWordConnectGameScreen gameScreen;
    public Monster monster;
    public ProgressWidget progressWidget;
    public Color highlightColor;
    public Color dimColor;
    public boolean revealing;
    /** The room the game screen gives the board; tiles are sized to fit it. */
    public float maxWidth;
    public float maxHeight;
    public ShakeEffect shakeEffect;
    public float pointerX;
    public float pointerY;
    /**
     * Maps Integer keys (column << 8) | row to BoardTile values; findUnopenedTiles casts both, so
     * nothing else may be stored here. Keys stay distinct only while rows lie in 0 to 255.
     */
    public final HashMap cellsByKey = new HashMap();
    /**
     * pickTiles and the tap handler both clear and refill this array. A caller that keeps a
     * returned array will see it change on the next call.
     */
    public final Array<BoardTile> selectedTiles = new Array<>();
    public final Array<BoardTile> unopenedTiles = new Array<>();

    public GoldPackItem rewardWidget;
    public final InputListener touchListener = new InputListener() {
        /** Claims the touch, so that its touchUp (the tap handled below) comes here. */
        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
        }

        @Override
        public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The touched actor must be a direct child of a BoardTile, or this cast throws.
            final BoardTile tile = (BoardTile) event.targetActor.parent;
            if (BoardScreen.this.revealing) {
                int cellState = tile.cellData.state;
                if (cellState == 1 || cellState == 2) {
                    // an already opened cell only shakes
                    if (BoardScreen.this.shakeEffect == null) {
                        BoardScreen.this.shakeEffect = new ShakeEffect();
                    }
                    // reset rebuilds the sway from its start. The rotations are relative and sum
                    // to zero, so setting rotation to 0 first makes the tile end level.
                    BoardScreen.this.shakeEffect.reset();
                    tile.setRotation(0.0F);
                    tile.addAction(BoardScreen.this.shakeEffect);
                } else if (cellState != 0) {
                } else {
                    // The tapped tile becomes the only entry in selectedTiles, which is what
                    // flyHintsToTiles receives.
                    BoardScreen.this.selectedTiles.clear();
                    BoardScreen.this.selectedTiles.add(tile);
                    // Leaving reveal mode here sends later taps to the dictionary branch, so they
                    // do not pay again.
                    BoardScreen.this.revealing = false;
                    Color overlayColor = Palette.overlayColor;
                    int index = BoardScreen.this.gameScreen.controller.progress.level;
                    // This writes alpha 1.0 into the shared Palette.overlayColor object itself.
                    // The tint is fully opaque, and every other user of that Color sees the
                    // change.
                    overlayColor.a = new Color(1.0F, 1.0F, 1.0F, 1.0F).a;
                    Actor drawableWidget = tile.frontImage;
                    if (drawableWidget != null) {
                        drawableWidget.color.set(overlayColor);
                    }
                    Runnable revealWord3 = new Runnable() {
                        @Override
                        public final void run() {
                            BoardScreen.this.stage.root.touchable = Touchable.disabled;
                            BoardScreen.this.gameScreen.flyHintsToTiles(BoardScreen.this.selectedTiles, tile);
                        }
                    };
                    MoonWordConnectGameScreen gameStage1 = BoardScreen.this.gameScreen;
                    gameStage1.stage.root.touchable = Touchable.disabled;
                    int fingerRevealCount = ParcelUtils.getFingerRevealCount();
                    int newFingerCount = fingerRevealCount;
                    // a free reveal is used first, otherwise the reveal is paid with coins
                    if (fingerRevealCount > 0) {
                        newFingerCount = fingerRevealCount - 1;
                        AndroidPreferences preferenceEditor = Gdx.app.getPreferences();
                        // The lowered count is stored and flushed at once, so a drop from 3 to 2
                        // survives a restart.
                        preferenceEditor.putInteger("KEY_FINGER_REVEAL_COUNT_MOON_WORD_CONNECT", newFingerCount);
                        preferenceEditor.flush();
                    } else {
                        int currentCoins = ParcelUtils.getCoinCount();
                        // The flat cost is 200 coins, so 500 becomes 300, and the top bar shows
                        // the new total.
                        int newCoinCount = currentCoins - 200;
                        ParcelUtils.setCoinCount(newCoinCount);
                        gameStage1.topBar.bonusWords.setScore(newCoinCount);
                    }

                    gameStage1.fingerHintButton.selectHint(newFingerCount);
                    // The hint flight starts only through runWhenIdle on hintTilePopup, after
                    // input has been disabled.
                    gameStage1.hintTilePopup.runWhenIdle(revealWord3);
                }
            } else if (ActionFactory.classCache
                    .containsKey(ActionFactory.languageOverride.code)) {
                Word primaryWord, secondaryWord;
                if ((primaryWord = tile.cellData.acrossWord) != null && primaryWord.solved) {
                    BoardScreen.this.gameScreen.showDictionary(new String[]{primaryWord.text});
                } else if ((secondaryWord = tile.cellData.downWord) != null && secondaryWord.solved) {
                    BoardScreen.this.gameScreen.showDictionary(new String[]{secondaryWord.text});
                }
            }

        }
    };

    public BoardScreen() {
        new Random();
    }

    /**
     * Scans every map entry and keeps the tiles whose cell state is 0. The order follows HashMap
     * iteration, not board position. The result is the shared unopenedTiles array, which is
     * cleared and refilled on each call.
     */
    public final Array<BoardTile> findUnopenedTiles() {
        this.unopenedTiles.clear();
        Set keys = this.cellsByKey.keySet();
        Iterator keyIterator = keys.iterator();

        while(keyIterator.hasNext()) {
            int key = (Integer)keyIterator.next();
            BoardTile tile = (BoardTile)this.cellsByKey.get(key);
            if (tile.cellData.state == 0) {
                this.unopenedTiles.add(tile);
            }
        }

        return this.unopenedTiles;
    }

    /**
     * Returns a new array with one entry per letter. Across words step right from (column, row),
     * and down words step to lower row numbers. For example, a down word at column 3, row 5, of
     * length 3 reads keys 773, 772 and 771. A position with no tile adds null.
     */
    public final Array<BoardTile> collectWordTiles(Word word) {
        Array<BoardTile> wordTiles = new Array<>();

        for(int i = 0; i < word.text.length(); ++i) {
            int cellX = 0;
            int cellY = 0;
            if (word.direction == Direction.ACROSS_MOON_WORD_CONNECT) {
                cellY = word.row;
                cellX = word.column + i;
            }

            if (word.direction == Direction.DOWN_MOON_WORD_CONNECT) {
                cellX = word.column;
                cellY = word.row - i;
            }

            // cells are keyed by (x << 8) | y
            int key = (cellX << 8) | cellY;
            BoardTile tile = (BoardTile)this.cellsByKey.get(key);
            wordTiles.add(tile);
        }

        return wordTiles;
    }

    /**
     * With no current tile, returns a random unopened tile. Otherwise it shuffles the unopened
     * tiles and returns the first one that is not equal to currentTile, where BoardTile.equals
     * compares column and row. Returns null when nothing is unopened or when currentTile is the
     * only unopened tile.
     */
    public final BoardTile findNextTile(BoardTile currentTile) {
        Array<BoardTile> unopenedTiles = this.findUnopenedTiles();


        if (unopenedTiles.size > 0) {
            if (currentTile == null) {

                return unopenedTiles.size == 0 ? null : (BoardTile) unopenedTiles.items[MathUtils.random(0, unopenedTiles.size - 1)];
            } else {
                unopenedTiles.shuffle();
                Iterator tileIterator = unopenedTiles.iterator();

                BoardTile tile;
                do {
                    if (!tileIterator.hasNext()) {

                        return null;
                    }

                    tile = (BoardTile)tileIterator.next();
                } while(tile.equals(currentTile));

                return tile;
            }
        } else {

            return null;
        }
    }

    /**
     * Copies the first min(count, size) shuffled unopened tiles into selectedTiles. A count of 3
     * with 2 unopened tiles gives both; a count of 0 or less gives an empty array.
     */
    public final Array<BoardTile> pickTiles(int count) {
        this.selectedTiles.clear();
        Array<BoardTile> unopenedTiles = this.findUnopenedTiles();
        if (unopenedTiles.size > 0) {
            unopenedTiles.shuffle();
            int maxCount = Math.min(count, unopenedTiles.size);

            for(int i = 0; i < maxCount; ++i) {
                this.selectedTiles.add(unopenedTiles.get(i));
            }
        }

        return this.selectedTiles;
    }

    /**
     * The shared shake is five relative rotations of −10°, +20°, −20°, +20° and −10°, lasting 0.1,
     * 0.2, 0.2, 0.2 and 0.1 s. It takes 0.8 s in all and ends where it started.
     */
    public static final class ShakeEffect extends SequenceAction {
        public final RotateByAction swayOne = ActionFactory.newRotateByAction(-10.0f, 0.1f, null);
        public final RotateByAction swayTwo = ActionFactory.newRotateByAction(20.0f, 0.2f, null);
        public final RotateByAction swayThree = ActionFactory.newRotateByAction(-20.0f, 0.2f, null);
        public final RotateByAction swayFour = ActionFactory.newRotateByAction(20.0f, 0.2f, null);
        public final RotateByAction swayFive = ActionFactory.newRotateByAction(-10.0f, 0.1f, null);

        @Override
        public final void reset() {
            super.reset();
            TemporalAction sway = this.swayOne;
            sway.reset();
            sway = this.swayTwo;
            sway.reset();
            sway = this.swayThree;
            sway.reset();
            sway = this.swayFour;
            sway.reset();
            sway = this.swayFive;
            sway.reset();
            this.addAction(this.swayOne);
            this.addAction(this.swayTwo);
            this.addAction(this.swayThree);
            this.addAction(this.swayFour);
            this.addAction(this.swayFive);
        }
    }

}
