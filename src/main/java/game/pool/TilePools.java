/*
 * Holds one shared static libGDX Pool per pooled type, so all callers obtain and free through the
 * same instances; a pool builds a new object only when it has no free one to hand out.
 */
package game.pool;

import game.level.BoardCell;
import game.level.Word;
import game.moon.BoardTile;
import game.moon.LetterTile;
import game.moon.SparkParticle;
import game.moonwordconnect.LetterActor;
import com.badlogic.gdx.utils.Pool;

/**
 * The pools of the objects a level makes many of: board tiles and cells, words, wheel letters,
 * answer-panel letters, flying letters and tile sparks. Cleared (clear()) when the game screen lets
 * its level go.
 */
public final class TilePools {
    public static final Pool<BoardTile> tiles = new Pool<BoardTile>() {
        @Override
        protected BoardTile newObject() {
            return new BoardTile();
        }
    };
    public static final Pool<BoardCell> cells = new Pool<BoardCell>() {
        @Override
        protected BoardCell newObject() {
            return new BoardCell();
        }
    };
    public static final Pool<Word> words = new Pool<Word>() {
        @Override
        protected Word newObject() {
            return new Word();
        }
    };
    public static final Pool<LetterActor> letters = new Pool<LetterActor>() {
        @Override
        protected LetterActor newObject() {
            return new LetterActor();
        }
    };
    /**
     * These hold answer.LetterTile, the answer panel's letters, which is a different class from
     * the flying game.moon.LetterTile kept in letterPool below.
     */
    public static final Pool<answer.LetterTile> letterTiles = new Pool<answer.LetterTile>() {
        @Override
        protected answer.LetterTile newObject() {
            return new answer.LetterTile();
        }
    };
    /**
     * A flying letter frees itself into this pool from its collectTask; because that class is
     * Poolable, freeing it runs its reset, which clears its actions and removes it from the stage.
     */
    public static final Pool<LetterTile> letterPool = new Pool<LetterTile>() {
        @Override
        protected LetterTile newObject() {
            return new LetterTile();
        }
    };
    public static final Pool<SparkParticle> sparkPool = new Pool<SparkParticle>() {
        @Override
        protected SparkParticle newObject() {
            return new SparkParticle();
        }
    };

    public static final Pool<game.bonus.BonusWordActor> coins = new Pool<game.bonus.BonusWordActor>() {
        @Override
        protected game.bonus.BonusWordActor newObject() {
            return new game.bonus.BonusWordActor();
        }
    };

    /**
     * No instances are made; only the static pools are used.
     */
    private TilePools() {
    }
}
