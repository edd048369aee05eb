/*
 * Draws one board cell as a scene2d group and builds its children from the cell's state. The
 * children are a background image and, depending on the state, a tinted hint image, a letter
 * label, an animated cover, a bomb ProgressWidget, a gold pack, or the board's single Monster. The
 * tile also runs a scale pulse and spawns spark particles that it moves and draws itself each
 * frame. Tiles compare and hash by column and row, matching BoardScreen's cellsByKey keys. As a
 * Pool.Poolable, reset removes the per-state widgets and hides the reused images, so applyState
 * can rebuild the tile for another cell.
 */
package game.moon;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Pool;
import app.intro.MoonWordConnectGameScreen;
import app.ui.ViewUtils;
import assets.Assets;
import game.pool.TilePools;
import game.ui.SparkleBackground;
import game.level.BoardCell;
import res.Regions;
import theme.Palette;
import widgets.AreaActor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public final class BoardTile extends Group implements Pool.Poolable {
    public Actor coverImage;
    public Image frontImage;
    /**
     * Both styles are shared by all tiles. applyState uses numberStyle for state 1 and iconStyle
     * for state 2, so both must be set before a label is built.
     */
    public static Label.LabelStyle numberStyle;
    public static Label.LabelStyle iconStyle;
    /**
     * Must be set before equals, hashCode, toString or applyState runs, since each reads it
     * without a null check.
     */
    public BoardCell cellData;
    /**
     * States 5, 6 and 8 need this field, and ensureFrontImage applies borderColor only once it is
     * set.
     */
    public BoardScreen parentBoard;
    public NinePatchDrawable normalBackground;
    public NinePatchDrawable highlightBackground;
    public ScaleToAction bounceOut;
    public ScaleToAction bounceIn;
    public boolean bonusActive;
    public Label numberLabel;
    public Image hintImage;
    public Actor markerImage;
    public ProgressWidget progressWidget;
    /**
     * Scratch vector that getStagePosition returns; its contents change on every call.
     */
    public final Vector2 tempPoint;
    /**
     * Sparks owned by this tile. draw moves them and frees each one to sparkPool when it is spent.
     */
    public final Array<SparkParticle> particles = new Array<>();
    public Color shadowColor;
    public GoldPackItem rewardWidget;
    public SequenceAction pulseGroup;
    public RunnableAction pulseCallback;
    public DelayAction pulseDelay;
    public DelayAction pulseEndDelay;
    public SequenceAction flashSequence;
    public AlphaAction revealFade;
    public AlphaAction flashAlpha;
    public DelayAction flashDelay;
    public Assets skin;
    public Color tintColor;
    public SparkleBackground flyingHint;
    public Color borderColor;
    /** The UFO standing over this tile, if any. */
    public UfoLevel occupant;

    /**
     * parentBoard is still null here, so no border colour is applied yet. The front image takes
     * the tile's size as it is at this moment.
     */
    public BoardTile() {
        this.tempPoint = new Vector2();
        if (this.normalBackground == null) {
            this.normalBackground = new NinePatchDrawable(ViewUtils.boardCell);
        }

        if (this.highlightBackground == null) {
            this.highlightBackground = new NinePatchDrawable(ViewUtils.boardCellSolved);
        }

        this.ensureFrontImage();
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        for(int index = 0; index < this.particles.size; ++index) {
            SparkParticle spark = this.particles.get(index);
            spark.posX = MathUtils.cos(spark.angle) * spark.speed + spark.posX;
            spark.posY = MathUtils.sin(spark.angle) * spark.speed + spark.posY;
            spark.speed *= spark.damping;
            spark.intensity *= 0.98F;
            spark.setPosition(spark.posX, spark.posY);
            spark.scaleY = spark.scaleX = spark.intensity;
            spark.dirty = true;
            spark.setRotation(spark.rotationDegrees);
            // small sparks fade out
            if (spark.scaleX < 0.3F) {
                spark.setAlpha(spark.alphaValue -= 0.01F);
            }

            spark.draw(batch);
            if (spark.getColor().a <= 0.0F || spark.scaleX <= 0.0F) {
                // A spark with no alpha or no intensity left is handed back to sparkPool.
                // The index steps back, so the spark that moves into its place is drawn too.
                this.particles.removeIndex(index--);
                TilePools.sparkPool.free(spark);
            }
        }

    }

    @Override
    public final boolean equals(Object other) {
        boolean same = false;
        if (other instanceof BoardTile) {
            BoardTile otherTile = (BoardTile)other;
            int cellX = this.cellData.column;
            BoardCell otherCell = otherTile.cellData;
            if (cellX == otherCell.column && this.cellData.row == otherCell.row) {
                same = true;
            }
        }

        return same;
    }

    @Override
    public final int hashCode() {
        int x = this.cellData.column << 8;
        int y = this.cellData.row;
        return x | y;
    }

    /**
     * Shows the cell's letter centred on the tile, scaled so the glyph height is 0.85 × 0.55 ≈
     * 0.4675 of the tile height. A tile height of 100 with a measured glyph height of 20 gives a
     * font scale of 2.3375. The x offset then uses the measured width times that scale. The
     * GlyphLayout is taken from Pools and returned at the end.
     */
    public final void updateNumberLabel() {
        if (this.numberLabel == null) {
            this.numberLabel = new Label(String.valueOf(this.cellData.letter), numberStyle);
            this.addActor(this.numberLabel);
        } else {
            this.numberLabel.setText(String.valueOf(this.cellData.letter));
            this.numberLabel.visible = true;
        }

        this.numberLabel.setOrigin(Align.center);
        GlyphLayout glyphLayout = Pools.obtain(GlyphLayout.class);
        glyphLayout.setText(this.numberLabel.style.font, this.numberLabel.text);
        float targetHeight = this.height * 0.85F * 0.55F / glyphLayout.height;
        this.numberLabel.setFontScale(targetHeight);
        this.numberLabel.setX((this.width - glyphLayout.width * this.numberLabel.fontScaleX) * 0.5F);
        this.numberLabel.setY((this.height - this.numberLabel.height) * 0.5F);
        Pools.free(glyphLayout);
    }

    @Override
    public final String toString() {
        return "[" + this.cellData.letter + ":" + this.cellData.state + "]";
    }

    @Override
    public final void reset() {
        if (progressWidget != null) {
            progressWidget.remove();
            progressWidget = null;
        }

        if (rewardWidget != null) {
            rewardWidget.remove();
            rewardWidget = null;
        }

        if (markerImage != null) {
            markerImage.remove();
            markerImage = null;
        }

        if (coverImage != null) {
            coverImage.remove();
            coverImage = null;
        }

        bonusActive = false;

        if (frontImage != null) {
            frontImage.visible = false;
        }

        if (hintImage != null) {
            hintImage.visible = false;
        }

        if (numberLabel != null) {
            numberLabel.visible = false;
        }

        particles.clear();

        // Letters that landed on the tile go back to their own pool (which takes them off it).
        for (int i = children.size - 1; i >= 0; i--) {
            if (children.get(i) instanceof LetterTile) {
                TilePools.letterPool.free((LetterTile) children.get(i));
            }
        }



        // Hands shadowColor back to the libGDX Pools store for Color.
        if (shadowColor != null) {
            Pools.free(shadowColor);
        }
        setRotation(0.0F);
    }

    /**
     * Grows the tile to 1.2× over 0.15 s with pow2Out, settles back to 1.0× over 0.3 s with pow2,
     * and then runs onComplete if one is given: 0.45 s in all. The actions live in fields and are
     * reset for reuse. Resetting pulseGroup empties its list, so an earlier callback is not
     * re-added when onComplete is null.
     */
    public final void playPulse(Runnable onComplete) {
        SequenceAction popGroup = this.pulseGroup;
        if (popGroup == null) {
            this.pulseGroup = new SequenceAction();
        } else {
            popGroup.reset();
        }

        Interpolation.PowOut bounceInterp = Interpolation.pow2Out;
        ScaleToAction expandAction = this.bounceOut;
        if (expandAction == null) {
            this.bounceOut = new ScaleToAction();
        } else {
            expandAction.reset();
        }

        ScaleToAction growAction = this.bounceOut;
        growAction.endX = 1.2F;
        growAction.endY = 1.2F;
        growAction.duration = 0.15F;
        growAction.interpolation = bounceInterp;
        Interpolation.Pow settleInterp = Interpolation.pow2;
        ScaleToAction settleAction = this.bounceIn;
        if (settleAction == null) {
            this.bounceIn = new ScaleToAction();
        } else {
            settleAction.reset();
        }

        ScaleToAction shrinkAction = this.bounceIn;
        shrinkAction.endX = 1.0F;
        shrinkAction.endY = 1.0F;
        shrinkAction.duration = 0.3F;
        shrinkAction.interpolation = settleInterp;
        this.pulseGroup.addAction(this.bounceOut);
        this.pulseGroup.addAction(this.bounceIn);
        if (onComplete != null) {
            RunnableAction runAction = this.pulseCallback;
            if (runAction == null) {
                this.pulseCallback = new RunnableAction();
            } else {
                runAction.reset();
            }

            RunnableAction callbackAction = this.pulseCallback;
            callbackAction.runnable = onComplete;
            this.pulseGroup.addAction(callbackAction);
        }

        this.addAction(this.pulseGroup);
    }

    public final void spawnSparks() {
        // Takes 10 sparks from sparkPool. Each starts at a random angle, up to 1.5 tile widths
        // from the centre (up to 120 for a width of 80), and keeps moving outward along that same
        // angle at 2 to 4 units per frame.
        for(int index = 0; index < 10; ++index) {
            SparkParticle spark = TilePools.sparkPool.obtain();
            RandomXS128 random = MathUtils.random;
            float angle = random.nextFloat() * MathUtils.PI2;
            float width = this.width;
            float distance = random.nextFloat() * 1.5F * width;
            spark.setColor(Palette.sparkColor);
            // sparks start around the tile centre
            float startX = this.width * 0.5F + this.x - spark.width * 0.5F;
            spark.posX = MathUtils.cos(angle) * distance + startX;
            float startY = this.height * 0.5F + this.y - spark.height * 0.5F;
            spark.posY = MathUtils.sin(angle) * distance + startY;
            spark.intensity = MathUtils.random(0.7F, 1.0F);
            spark.angle = angle;
            spark.speed = MathUtils.random(2.0F, 4.0F);
            spark.damping = 0.97F;
            spark.alphaValue = MathUtils.random(0.7F, 1.0F);
            this.particles.add(spark);
        }



    }

    /**
     * Converts the tile's local (0, 0), its bottom-left corner, to stage coordinates. The result
     * is tempPoint itself, so a caller must copy it before calling again.
     */
    public final Vector2 getStagePosition() {
        Vector2 point = this.tempPoint;
        point.x = 0.0F;
        point.y = 0.0F;
        this.localToStageCoordinates(point);
        return point;
    }

    /**
     * Creates the front image on first use and shows it again after reset hid it. Its size follows
     * the tile's current width and height, so it has to run again after the tile is resized.
     */
    public final void ensureFrontImage() {
        if (frontImage == null) {
            frontImage = new Image(normalBackground);
            addActor(frontImage);
        } else {
            frontImage.visible = true;
        }

        if (parentBoard != null) {
            frontImage.setColor(borderColor);
        }
        frontImage.setSize(width, height);
        frontImage.setOrigin(Align.center);
    }

    /**
     * Every handled state starts with ensureFrontImage. States 3, 7 and any other value leave the
     * tile as it is. Widgets for states 4, 5, 6 and 8 are created only when their reference is
     * null, so a repeated call does not stack duplicates.
     */
    public final void applyState() {
        switch (cellData.state) {
            case 0:
                ensureFrontImage();
                break;
            case 1: {
                ensureFrontImage();
                if (hintImage == null) {
                    hintImage = new Image(highlightBackground);
                    addActor(hintImage);
                    // Z index 1 places the solved background directly above the front image, which
                    // the constructor added first.
                    hintImage.setZIndex(1);
                } else {
                    hintImage.visible = true;
                }

                // A square of 85% of the tile width, centred; a width of 80 gives a side of 68,
                // placed 6 in from each edge.
                float hintSize = width * 0.85F;
                hintImage.setSize(hintSize, hintSize);
                hintImage.setX((width - hintImage.width) * 0.5F);
                hintImage.setY((height - hintImage.height) * 0.5F);
                hintImage.setColor(tintColor);
                hintImage.setOrigin(Align.center);
                updateNumberLabel();
                numberLabel.setStyle(numberStyle);
                break;
            }
            case 2:
                ensureFrontImage();
                updateNumberLabel();
                numberLabel.setStyle(iconStyle);
                break;
            case 4:
                ensureFrontImage();
                if (coverImage == null) {
                    coverImage = new AnimatedBackdrop();
                    // Both scales come from the width ratio, so the backdrop keeps its aspect and
                    // spans 75% of the tile width. The offsets below use the scaled size.
                    coverImage.scaleX = 0.75F * width / coverImage.width;
                    coverImage.scaleY = 0.75F * width / coverImage.width;
                    coverImage.setX((width - coverImage.width * coverImage.scaleX) * 0.5F);
                    coverImage.setY((height - coverImage.height * coverImage.scaleY) * 0.5F);
                    addActor(coverImage);
                }
                break;
            case 5:
                ensureFrontImage();
                if (progressWidget == null) {
                    MoonWordConnectGameScreen gameScreen = parentBoard.gameScreen;
                    ProgressWidget widget = new ProgressWidget();
                    widget.board = gameScreen;
                    Assets assets = gameScreen.game.assets;
                    Image background = new Image(Regions.bomb);
                    widget.backgroundImage = background;
                    // The widget's height is 72% of the bomb image's height, and the scaling and
                    // centring below use that shorter box.
                    widget.setSize(background.width, background.height * 0.72F);
                    widget.originX = widget.width * 0.5F;
                    widget.originY = widget.height * 0.5F;
                    widget.addActor(background);
                    BitmapFont font = assets.get(BitmapFont.class, Assets.font1);
                    Label label = new Label("", new Label.LabelStyle(font, Color.WHITE));
                    widget.numberLabel = label;
                    label.setOrigin(Align.bottomLeft);
                    label.setAlignment(Align.bottomLeft, Align.bottomLeft);
                    widget.addActor(label);
                    widget.touchable = Touchable.disabled;
                    widget.frameAnimation = new Animation<>(0.033333F, Regions.explosion, 0);
                    progressWidget = widget;
                    float tileHeight = this.height;
                    float widgetHeight = widget.height;
                    // baseScale makes the widget 75% of the tile height and fitScale makes it 90%.
                    // A tile height of 100 with a widget height of 72 gives 1.0417 and 1.25.
                    // Centring uses the unscaled size because the origin is the centre, and
                    // scaling happens around it.
                    float markerScale = 0.75F * tileHeight / widgetHeight;
                    widget.scaleX = markerScale;
                    widget.scaleY = markerScale;
                    widget.baseScale = markerScale;
                    widget.fitScale = tileHeight * 0.9F / widgetHeight;
                    widget.setX((this.width - widget.width) * 0.5F);
                    progressWidget.setY((this.height - progressWidget.height) * 0.5F);
                    addActor(progressWidget);
                    // The board and the widget keep references to each other, so each can reach
                    // the other.
                    parentBoard.progressWidget = progressWidget;
                    progressWidget.ownerTile = this;
                }
                break;
            case 6:
                ensureFrontImage();
                if (rewardWidget == null) {
                    Assets assets = skin;
                    GoldPackItem item = new GoldPackItem();
                    item.touchable = Touchable.disabled;
                    Actor background = new Image(Regions.goldPack);
                    item.addActor(background);
                    item.setSize(background.width, background.height);
                    BitmapFont font = assets.get(BitmapFont.class, Assets.font1);
                    Label label = new Label("", new Label.LabelStyle(font, Color.BLACK));
                    item.label = label;
                    label.setOrigin(Align.bottomLeft);
                    label.setAlignment(Align.bottomLeft, Align.bottomLeft);
                    item.addActor(label);
                    AreaActor area = new AreaActor(0.0F, 0.0F, item.width, item.height);
                    item.addActor(area);
                    area.active = true;
                    rewardWidget = item;
                    float itemScale = 0.75F * this.width / item.width;
                    item.scaleX = itemScale;
                    item.scaleY = itemScale;
                    item.setX((this.width - item.width * itemScale) * 0.5F);
                    rewardWidget.setY((this.height - rewardWidget.height * rewardWidget.scaleY) * 0.5F);
                    addActor(rewardWidget);
                    parentBoard.rewardWidget = rewardWidget;
                }
                break;
            case 8:
                ensureFrontImage();
                BoardScreen board = parentBoard;
                // The board holds one Monster. Only the first state-8 tile to apply its state
                // creates it, places it and sets its own bonusActive.
                if (board.monster == null) {
                    board.monster = new Monster();
                    float panelScale = width / board.monster.width;
                    board.monster.scaleX = panelScale;
                    board.monster.scaleY = panelScale;
                    // anchors the panel at a fixed fraction of its scaled width
                    board.monster.setX(0.5F * width - board.monster.width * panelScale * 0.407051F + x);
                    board.monster.setY(height * 0.1F + y);
                    // The monster is a child of the board, not of the tile, which is why its
                    // position above adds the tile's x and y.
                    board.addActor(board.monster);
                    bonusActive = true;
                    board.monster.tile = this;
                }
                break;
            default:
                break;
        }
    }

}
