package game.moon;

import ads.dispatch.LevelController;
import app.intro.DelayedPlacement;
import game.pool.TilePools;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A letter flying from the answer panel: to its board tile when a word is solved (placeTask puts
 * it into the tile where it lands, and the last letter runs completion), or to the bonus-words
 * button for a bonus word (collectTask takes it away). Pooled in TilePools.letterPool.
 */
public final class LetterTile extends Group implements Pool.Poolable {
    public Label glyph;
    public BoardTile target;
    public LevelController controller;
    /** Runs when this letter has landed, if it is the last of its word. */
    public Runnable completion;
    public boolean last;
    public DelayAction delayAction;
    public BoardTileMoveAction moveAction;
    public anim.CurveMoveAction flyAction;
    public RunnableAction runAction;
    public SequenceAction sequence;

    /** Landed on the target tile: becomes part of it, then the word's completion runs. */
    public final Runnable placeTask = new Runnable() {
        @Override
        public void run() {
            Vector2 position = new Vector2(x, y);
            target.stageToLocalCoordinates(position);
            new DelayedPlacement(LetterTile.this, position.x, position.y, target).run();
            if (completion != null) {
                completion.run();
            }
        }
    };

    /** Reached the bonus-words button: leaves the stage and goes back to its pool. */
    public final Runnable collectTask = new Runnable() {
        @Override
        public void run() {
            if (last && controller != null) {
                app.intro.BonusWordsTutorialCallback.showIfFirst(controller.screen);
            }
            TilePools.letterPool.free(LetterTile.this);
        }
    };

    /** Shows text in color at the given height, in the font of the board's letters. */
    public void setup(String text, Color color, float height, assets.Assets skin) {
        BitmapFont font = skin.get(BitmapFont.class, assets.Assets.font4);
        Label.LabelStyle style = new Label.LabelStyle(font, color);
        if (glyph == null) {
            glyph = new Label(text, style);
            // A tap on a landed letter hits the letter itself, a direct child of its board tile
            // (BoardScreen's tap reads the hit actor's parent as the tile).
            glyph.touchable = Touchable.disabled;
            addActor(glyph);
        } else {
            glyph.setStyle(style);
            glyph.setText(text);
        }
        glyph.setFontScale(1);
        float scale = height / glyph.getPrefHeight();
        glyph.setFontScale(scale);
        glyph.setSize(glyph.getPrefWidth(), glyph.getPrefHeight());
        // A square as high as the letter, the glyph centred in it and scaled from its corner: the
        // board aims the corner 7.5 % into the tile and scales the square to 85 % of it.
        glyph.setPosition((height - glyph.width) / 2, 0);
        setSize(height, height);
    }

    @Override
    public void reset() {
        clearActions();
        remove();
        target = null;
        controller = null;
        completion = null;
        last = false;
        // Rebuilt on the next flight, with the scales of the board it flies to.
        moveAction = null;
        scaleX = scaleY = 1;
        color.a = 1;
    }
}
