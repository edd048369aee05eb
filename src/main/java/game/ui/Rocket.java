/*
 * Moves a rocket sprite over a line of board tiles, marking each tile it has passed and drawing a
 * particle trail. draw compares the rocket's position with every tile in tiles, changes the state
 * of unmarked tiles, stores it in GameGlobals and spawns sparks, then adds and draws up to 30
 * particles. RearrangeAction brings the rocket back to startX, startY over one second, reports the
 * tiles in state 2 to the screen's controller, empties tiles and re-enables input on the stage
 * root.
 */
package game.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.math.MathUtils;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import app.intro.MoonWordConnectGameScreen;

import game.moon.BoardTile;
import particles.Particle;
import game.level.BoardCell;
import game.level.Direction;
import game.data.GameGlobals;
import theme.Palette;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * Board actor that marks the tiles it has passed as connected and draws a trail of
 * fading particles behind itself.
 */
public final class Rocket extends Actor {
    /**
     * startX and startY are the return target; the return itself starts from x 0 at startY.
     */
    public float startX;
    public float startY;
    public Direction direction;
    public TextureAtlas.AtlasRegion particleRegion;
    public TextureAtlas.AtlasRegion rocketRegion;

    /**
     * Tiles of the current flight in order; the first and last entries get state 2, the others 4.
     */
    public Array<BoardTile> tiles;
    public Array<Particle> particles;
    public Array<BoardTile> revealedTiles;
    public MoonWordConnectGameScreen gameScreen;
    public RearrangeAction arrivalTask;

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        var color = this.color;
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        TextureRegion tex = rocketRegion;
        // The region is drawn at its own pixel size, scaled by scaleX and scaleY; the actor's
        // width and height are not used for it.
        batch.draw(tex, this.x, this.y, this.originX, this.originY, tex.regionWidth, tex.regionHeight, this.scaleX, this.scaleY, this.rotation);

        int index;
        // Tiles are processed and particles spawned only while tiles is non-empty.
        if (tiles != null && tiles.size > 0) {
            BoardTile d;
            BoardCell cell;
            boolean shouldConnect;
            for (index = 0; index < tiles.size; ++index) {
                d = tiles.get(index);
                Vector2 stagePos = d.getStagePosition();
                float dstX = stagePos.x;
                float dstY = stagePos.y;

                // ACROSS needs the rocket both right of and above the tile's stage position; DOWN
                // compares only y.
                shouldConnect = direction == Direction.ACROSS_MOON_WORD_CONNECT && this.x > dstX && this.y > dstY
                        || direction == Direction.DOWN_MOON_WORD_CONNECT && this.y > dstY;

                if (shouldConnect) {
                    cell = d.cellData;
                    // Tiles already in state 1, 2 or 4 are skipped, so once this loop marks a tile
                    // with 2 or 4, later draws pass over it.
                    if (cell.state != 2 && cell.state != 1 && cell.state != 4) {
                        // Only a state-0 tile changes: index 0 and the last index get 2, every
                        // other index gets 4; the label is refreshed and the new state stored by
                        // column and row.
                        if (index == 0) {
                            d = tiles.get(0);
                            cell = d.cellData;
                            if (cell.state == 0) {
                                cell.state = 2;
                                d.updateNumberLabel();
                                cell = d.cellData;
                                GameGlobals.setCellState(cell.column, cell.row, 2);
                            }
                        } else if (index == tiles.size - 1) {
                            d = tiles.get(tiles.size - 1);
                            cell = d.cellData;
                            if (cell.state == 0) {
                                cell.state = 2;
                                d.updateNumberLabel();
                                cell = d.cellData;
                                GameGlobals.setCellState(cell.column, cell.row, 2);
                            }
                        } else {
                            d = tiles.get(index);
                            cell = d.cellData;
                            if (cell.state == 0) {
                                cell.state = 4;
                                d.updateNumberLabel();
                                cell = d.cellData;
                                GameGlobals.setCellState(cell.column, cell.row, 4);
                            }
                        }

                        d.spawnSparks();
                    }
                }
            }

            Particle particle;
            // One particle is added per draw until there are 30.
            if (particles.size < 30) {
                particles.add(new Particle(particleRegion));
            }

            for (index = 0; index < particles.size; ++index) {
                particle = particles.get(index);
                float px = this.computeParticleX(particle);
                float py = this.computeParticleY(particle);
                // scaleX falls by 0.05 per draw, so a particle is placed again about every 20 draws.
                if (particle.scaleX == 1.0F) {
                    particle.setPosition(px, py);
                }

                var tint2 = Palette.wordParticleColor;
                // This writes the actor's alpha into the shared Palette colour before applying it
                // to the particle.
                tint2.a = color.a;
                particle.setColor(tint2);
                particle.draw(batch);
                particle.setScale(particle.scaleX - 0.05F);
                if (particle.scaleX <= 0.0F) {
                    particle.setScale(1.0F);
                }
            }
        }

        // Restores the batch colour with full alpha so later draws are not faded by this actor's
        // alpha.
        batch.setColor(color.r, color.g, color.b, 1.0F);
    }

    /**
     * x = x - cos(rotation) * particle.width + (width - particle.width) / 2; with rotation at 0 and x at 0, width 100 and
     * particle.width 20 this gives 20.
     */
    public final float computeParticleX(Particle particle) {
        float originX = (this.width - particle.width) * 0.5F;
        float x = particle.width;
        return this.x - MathUtils.cos(this.rotation * MathUtils.degreesToRadians) * x + originX;
    }

    /**
     * Mirror of computeParticleX using sin and height: rotation 90, y 0, height 50 and
     * particle.height 10 give 0 - 10 + 20 = 10.
     */
    public final float computeParticleY(Particle particle) {
        float originY = (this.height - particle.height) * 0.5F;
        float y = particle.height;
        return this.y - MathUtils.sin(this.rotation * MathUtils.degreesToRadians) * y + originY;
    }

    /**
     * Moves the board back to its start position, then hands the connected tiles
     * to the screen and re-enables input.
     */
    public static final class RearrangeAction implements Runnable {
        public final Rocket board;

        public RearrangeAction(Rocket board) {
            this.board = board;
        }

        @Override
        public final void run() {
            // setRotation(0) and setPosition(0, startY) run before the move toward (startX, startY), which takes 1.0,
            // followed by onFinish.
            board.setRotation(0.0F);
            // The jump to x 0 happens at once; the 1.0-second pow2 move then slides back to
            // startX.
            board.setPosition(0.0F, board.startY);
            MoveToAction moveAction;
            var onFinish = new Runnable() {
                @Override
                public final void run() {
                    var main = board;

                    // revealedTiles is filled from tiles, so it must be rebuilt before tiles is
                    // cleared below.
                    if (main.revealedTiles == null) {
                        main.revealedTiles = new Array<>();
                    } else {
                        main.revealedTiles.clear();
                    }

                    Array.ArrayIterator<BoardTile> tileIterator = main.tiles.iterator();
                    BoardTile w;
                    while (tileIterator.hasNext()) {
                        w = tileIterator.next();
                        if (w.cellData.state == 2) {
                            main.revealedTiles.add(w);
                        }
                    }

                    // The controller gets revealedTiles itself, the same Array the next run clears
                    // and refills.
                    main.gameScreen.controller.onHintsRevealed(main.revealedTiles);
                    // Clearing tiles stops tile marking and particle drawing in draw.
                    main.tiles.clear();

                    // Each particle is moved to the spot computeParticleX and computeParticleY
                    // give for the rocket's new position.
                    Array.ArrayIterator<Particle> particleIterator = main.particles.iterator();
                    Particle p;
                    while (particleIterator.hasNext()) {
                        p = particleIterator.next();
                        p.setX(main.computeParticleX(p));
                        p.setY(main.computeParticleY(p));
                    }

                    // Input on the stage root is enabled here, after the move has finished, and
                    // the screen's idle timer restarted.
                    main.stage.root.touchable = Touchable.enabled;
                    MoonWordConnectGameScreen.resetIdleTimer();
                }
            };
            moveAction = ActionFactory.newMoveAction(board.startX, board.startY, 1.0F, Interpolation.pow2);
            RunnableAction delay = new RunnableAction();
            delay.runnable = onFinish;
            // The runnable step starts only after the move step completes, so onFinish sees the
            // rocket at startX, startY.
            board.addAction(new SequenceAction(moveAction, delay));
        }
    }
}
