package game.pool;

import game.level.BoardCell;
import game.level.Word;
import game.moon.BoardTile;
import game.moon.LetterTile;
import game.moon.SparkParticle;
import game.moonwordconnect.LetterActor;

/**
 * The pools of the objects a level makes many of: board tiles and cells, words, wheel letters,
 * answer-panel letters, flying letters and tile sparks. Cleared (a()) when the game screen lets
 * its level go.
 */
public final class TilePools {
    public static final Y0.w_2<BoardTile> tiles = new Y0.w_2<BoardTile>() {
        @Override
        protected BoardTile newObject() {
            return new BoardTile();
        }
    };
    public static final Y0.w_2<BoardCell> cells = new Y0.w_2<BoardCell>() {
        @Override
        protected BoardCell newObject() {
            return new BoardCell();
        }
    };
    public static final Y0.w_2<Word> words = new Y0.w_2<Word>() {
        @Override
        protected Word newObject() {
            return new Word();
        }
    };
    public static final Y0.w_2<LetterActor> letters = new Y0.w_2<LetterActor>() {
        @Override
        protected LetterActor newObject() {
            return new LetterActor();
        }
    };
    public static final Y0.w_2<answer.LetterTile> letterTiles = new Y0.w_2<answer.LetterTile>() {
        @Override
        protected answer.LetterTile newObject() {
            return new answer.LetterTile();
        }
    };
    public static final Y0.w_2<LetterTile> letterPool = new Y0.w_2<LetterTile>() {
        @Override
        protected LetterTile newObject() {
            return new LetterTile();
        }
    };
    public static final Y0.w_2<SparkParticle> sparkPool = new Y0.w_2<SparkParticle>() {
        @Override
        protected SparkParticle newObject() {
            return new SparkParticle();
        }
    };

    public static final Y0.w_2<game.bonus.BonusWordActor> coins = new Y0.w_2<game.bonus.BonusWordActor>() {
        @Override
        protected game.bonus.BonusWordActor newObject() {
            return new game.bonus.BonusWordActor();
        }
    };

    private TilePools() {
    }
}
