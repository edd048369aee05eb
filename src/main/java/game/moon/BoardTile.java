package game.moon;

import V0.o_2;
import V0.p_2;
import Y0.w_2;
import app.intro.MoonWordConnectGameScreen;
import app.ui.ViewUtils;
import assets.Assets;
import game.pool.TilePools;
import game.ui.SparkleBackground;
import game.level.BoardCell;
import res.Regions;
import theme.Palette;
import widgets.AreaActor;

/**
 * Tile for one board cell. equals and hashCode use only the cell's x and y, so two tiles over the
 * same cell count as the same tile.
 */
public final class BoardTile extends U0.e_2 implements w_2.a_2 {
    public U0.b_2 coverImage;
    public W0.f_2 frontImage;
    public static W0.i_2.a_2 numberStyle;
    public static W0.i_2.a_2 iconStyle;
    public BoardCell cellData;
    public BoardScreen parentBoard;
    public X0.i_2 normalBackground;
    public X0.i_2 highlightBackground;
    public o_2 bounceOut;
    public o_2 bounceIn;
    public boolean bonusActive;
    public W0.i_2 numberLabel;
    public W0.f_2 hintImage;
    public U0.b_2 markerImage;
    public ProgressWidget progressWidget;
    public final R0.k_2 tempPoint;
    public final Y0.a_2<SparkParticle> particles = new Y0.a_2<>();
    public D0.a_2 shadowColor;
    public GoldPackItem rewardWidget;
    public p_2 pulseGroup;
    public V0.n_2 pulseCallback;
    public V0.c_2 pulseDelay;
    public V0.c_2 pulseEndDelay;
    public p_2 flashSequence;
    public V0.a_2 revealFade;
    public V0.a_2 flashAlpha;
    public V0.c_2 flashDelay;
    public Assets skin;
    public D0.a_2 tintColor;
    public SparkleBackground flyingHint;
    public D0.a_2 borderColor;
    /** The UFO standing over this tile, if any. */
    public UfoLevel occupant;

    public BoardTile() {
        this.tempPoint = new R0.k_2();
        if (this.normalBackground == null) {
            this.normalBackground = new X0.i_2(ViewUtils.boardCell);
        }

        if (this.highlightBackground == null) {
            this.highlightBackground = new X0.i_2(ViewUtils.boardCellSolved);
        }

        this.ensureFrontImage();
    }

    @Override
    public final void E(E0.k_2 batch, float parentAlpha) {
        super.E(batch, parentAlpha);

        // Per draw, a spark moves speed units along its angle. Speed shrinks by damping (0.97) and
        // intensity by 0.98. Starting at 1.0, intensity drops below 0.3 after about 60 frames.
        for(int index = 0; index < this.particles.k; ++index) {
            SparkParticle spark = this.particles.get(index);
            spark.posX = R0.f_2.c(spark.angle) * spark.speed + spark.posX;
            spark.posY = R0.f_2.h(spark.angle) * spark.speed + spark.posY;
            spark.speed *= spark.damping;
            spark.intensity *= 0.98F;
            spark.o(spark.posX, spark.posY);
            spark.A = spark.z = spark.intensity;
            spark.B = true;
            spark.p(spark.y);
            // small sparks fade out
            if (spark.z < 0.3F) {
                // Once small, alpha falls 0.01 per frame.
                spark.j(spark.alphaValue -= 0.01F);
            }

            spark.d(batch);
            if (spark.e().d <= 0.0F || spark.z <= 0.0F) {
                // A spark with no alpha or no intensity left is handed back to sparkPool.
                // The index steps back, so the spark that moves into its place is drawn too.
                this.particles.p(index--);
                TilePools.sparkPool.b(spark);
            }
        }

    }

    /**
     * Needs cellData on both tiles. Tiles from different boards at the same coordinates are equal.
     */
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
        // Cell (3, 5) hashes to 773, the same value BoardScreen uses as its key.
        int x = this.cellData.column << 8;
        int y = this.cellData.row;
        return x | y;
    }

    /**
     * Sets the number height to 0.85 × 0.55 = 0.4675 of the tile height, then centres the label.
     * On a 100 tall tile the text is about 46.75 high.
     */
    public final void updateNumberLabel() {
        if (this.numberLabel == null) {
            this.numberLabel = new W0.i_2(String.valueOf(this.cellData.letter), numberStyle);
            this.i0(this.numberLabel);
        } else {
            this.numberLabel.o0(String.valueOf(this.cellData.letter));
            this.numberLabel.q = true;
        }

        this.numberLabel.W(1);
        E0.d_2 glyphLayout = Y0.x_2.c(E0.d_2.class);
        glyphLayout.b(this.numberLabel.E.a, this.numberLabel.H);
        float targetHeight = this.v * 0.85F * 0.55F / glyphLayout.l;
        this.numberLabel.l0(targetHeight);
        this.numberLabel.d0((this.u_3 - glyphLayout.k * this.numberLabel.P) * 0.5F);
        this.numberLabel.e0((this.v - this.numberLabel.v) * 0.5F);
        Y0.x_2.a(glyphLayout);
    }

    @Override
    public final String toString() {
        return "[" + this.cellData.letter + ":" + this.cellData.state + "]";
    }

    /**
     * Drops the widgets tied to a cell state and sets their fields to null, so applyState builds
     * them again for the next cell.
     */
    @Override
    public final void y() {
        if (progressWidget != null) {
            progressWidget.R();
            progressWidget = null;
        }

        if (rewardWidget != null) {
            rewardWidget.R();
            rewardWidget = null;
        }

        if (markerImage != null) {
            markerImage.R();
            markerImage = null;
        }

        if (coverImage != null) {
            coverImage.R();
            coverImage = null;
        }

        bonusActive = false;

        if (frontImage != null) {
            frontImage.q = false;
        }

        if (hintImage != null) {
            hintImage.q = false;
        }

        if (numberLabel != null) {
            numberLabel.q = false;
        }

        particles.clear();

        // Letters that landed on the tile go back to their own pool (which takes them off it).
        for (int i = C.k - 1; i >= 0; i--) {
            if (C.get(i) instanceof LetterTile) {
                TilePools.letterPool.b((LetterTile) C.get(i));
            }
        }



        if (shadowColor != null) {
            Y0.x_2.a(shadowColor);
        }
        Z(0.0F);
    }

    /**
     * Grows to 1.2 over 0.15 s, then settles to 1.0 over 0.3 s, then runs onComplete. The action
     * objects are kept and reused on every call.
     */
    public final void playPulse(Runnable onComplete) {
        p_2 popGroup = this.pulseGroup;
        if (popGroup == null) {
            this.pulseGroup = new p_2();
        } else {
            popGroup.y();
        }

        R0.e_2.p_2 bounceInterp = R0.e_2.d;
        o_2 expandAction = this.bounceOut;
        if (expandAction == null) {
            this.bounceOut = new o_2();
        } else {
            expandAction.y();
        }

        o_2 growAction = this.bounceOut;
        growAction.t = 1.2F;
        growAction.u = 1.2F;
        growAction.m = 0.15F;
        growAction.o = bounceInterp;
        R0.e_2.q_2 settleInterp = R0.e_2.e;
        o_2 settleAction = this.bounceIn;
        if (settleAction == null) {
            this.bounceIn = new o_2();
        } else {
            settleAction.y();
        }

        o_2 shrinkAction = this.bounceIn;
        shrinkAction.t = 1.0F;
        shrinkAction.u = 1.0F;
        shrinkAction.m = 0.3F;
        shrinkAction.o = settleInterp;
        this.pulseGroup.e(this.bounceOut);
        this.pulseGroup.e(this.bounceIn);
        if (onComplete != null) {
            V0.n_2 runAction = this.pulseCallback;
            if (runAction == null) {
                this.pulseCallback = new V0.n_2();
            } else {
                runAction.y();
            }

            V0.n_2 callbackAction = this.pulseCallback;
            callbackAction.m = onComplete;
            this.pulseGroup.e(callbackAction);
        }

        this.A(this.pulseGroup);
    }

    /**
     * Ten sparks from sparkPool at random angles in 0..2π. Each starts up to 1.5 tile widths from
     * the centre with speed 2–4 and alpha 0.7–1.
     */
    public final void spawnSparks() {
        for(int index = 0; index < 10; ++index) {
            SparkParticle spark = TilePools.sparkPool.e();
            R0.i_2 random = R0.f_2.a;
            float angle = random.nextFloat() * 6.2831855F;
            float width = this.u_3;
            float distance = random.nextFloat() * 1.5F * width;
            spark.m(Palette.sparkColor);
            // sparks start around the tile centre
            float startX = this.u_3 * 0.5F + this.s - spark.u * 0.5F;
            spark.posX = R0.f_2.c(angle) * distance + startX;
            float startY = this.v * 0.5F + this.t - spark.v * 0.5F;
            spark.posY = R0.f_2.h(angle) * distance + startY;
            spark.intensity = R0.f_2.f(0.7F, 1.0F);
            spark.angle = angle;
            spark.speed = R0.f_2.f(2.0F, 4.0F);
            spark.damping = 0.97F;
            spark.alphaValue = R0.f_2.f(0.7F, 1.0F);
            this.particles.b(spark);
        }



    }

    /**
     * Returns the shared tempPoint, so a caller that keeps the position must copy it before the
     * next call.
     */
    public final R0.k_2 getStagePosition() {
        R0.k_2 point = this.tempPoint;
        point.j = 0.0F;
        point.k = 0.0F;
        this.N(point);
        return point;
    }

    public final void ensureFrontImage() {
        if (frontImage == null) {
            frontImage = new W0.f_2(normalBackground);
            i0(frontImage);
        } else {
            frontImage.q = true;
        }

        if (parentBoard != null) {
            frontImage.T(borderColor);
        }
        frontImage.a0(u_3, v);
        frontImage.W(1);
    }

    /**
     * Builds the visuals for the cell state. States 0, 1, 2, 4, 5, 6 and 8 get the front image.
     * Any other state changes nothing. Each extra widget is made once per tile.
     */
    public final void applyState() {
        switch (cellData.state) {
            case 0:
                ensureFrontImage();
                break;
            case 1: {
                ensureFrontImage();
                if (hintImage == null) {
                    hintImage = new W0.f_2(highlightBackground);
                    i0(hintImage);
                    hintImage.f0(1);
                } else {
                    hintImage.q = true;
                }

                // The hint image is a square 85% of the tile width, centred.
                float hintSize = u_3 * 0.85F;
                hintImage.a0(hintSize, hintSize);
                hintImage.d0((u_3 - hintImage.u_3) * 0.5F);
                hintImage.e0((v - hintImage.v) * 0.5F);
                hintImage.T(tintColor);
                hintImage.W(1);
                updateNumberLabel();
                numberLabel.m0(numberStyle);
                break;
            }
            case 2:
                ensureFrontImage();
                updateNumberLabel();
                numberLabel.m0(iconStyle);
                break;
            case 4:
                ensureFrontImage();
                if (coverImage == null) {
                    coverImage = new AnimatedBackdrop();
                    // The cover is scaled to 75% of the tile width. A 100 wide tile and a 40 wide
                    // cover give 1.875.
                    coverImage.y = 0.75F * u_3 / coverImage.u_3;
                    coverImage.z = 0.75F * u_3 / coverImage.u_3;
                    coverImage.d0((u_3 - coverImage.u_3 * coverImage.y) * 0.5F);
                    coverImage.e0((v - coverImage.v * coverImage.z) * 0.5F);
                    i0(coverImage);
                }
                break;
            case 5:
                ensureFrontImage();
                if (progressWidget == null) {
                    MoonWordConnectGameScreen gameScreen = parentBoard.gameScreen;
                    ProgressWidget widget = new ProgressWidget();
                    widget.board = gameScreen;
                    Assets assets = gameScreen.game.assets;
                    W0.f_2 background = new W0.f_2(Regions.bomb);
                    widget.backgroundImage = background;
                    widget.a0(background.u_3, background.v * 0.72F);
                    widget.w = widget.u_3 * 0.5F;
                    widget.x = widget.v * 0.5F;
                    widget.i0(background);
                    E0.b_2 font = assets.get(E0.b_2.class, Assets.font1);
                    W0.i_2 label = new W0.i_2("", new W0.i_2.a_2(font, D0.a_2.e));
                    widget.numberLabel = label;
                    label.W(12);
                    label.k0(12, 12);
                    widget.i0(label);
                    widget.p = U0.i_2.disabled;
                    widget.frameAnimation = new E0.a_2<>(0.033333F, Regions.explosion, 0);
                    progressWidget = widget;
                    float tileHeight = this.v;
                    float widgetHeight = widget.v;
                    // Base scale fills 75% of the tile height and fitScale 90%.
                    // applyStateInstantly pulses between them.
                    float markerScale = 0.75F * tileHeight / widgetHeight;
                    widget.y = markerScale;
                    widget.z = markerScale;
                    widget.baseScale = markerScale;
                    widget.fitScale = tileHeight * 0.9F / widgetHeight;
                    widget.d0((this.u_3 - widget.u_3) * 0.5F);
                    progressWidget.e0((this.v - progressWidget.v) * 0.5F);
                    i0(progressWidget);
                    parentBoard.progressWidget = progressWidget;
                    progressWidget.ownerTile = this;
                }
                break;
            case 6:
                ensureFrontImage();
                if (rewardWidget == null) {
                    Assets assets = skin;
                    GoldPackItem item = new GoldPackItem();
                    item.p = U0.i_2.disabled;
                    U0.b_2 background = new W0.f_2(Regions.goldPack);
                    item.i0(background);
                    item.a0(background.u_3, background.v);
                    E0.b_2 font = assets.get(E0.b_2.class, Assets.font1);
                    W0.i_2 label = new W0.i_2("", new W0.i_2.a_2(font, D0.a_2.i));
                    item.label = label;
                    label.W(12);
                    label.k0(12, 12);
                    item.i0(label);
                    AreaActor area = new AreaActor(0.0F, 0.0F, item.u_3, item.v);
                    item.i0(area);
                    area.active = true;
                    rewardWidget = item;
                    float itemScale = 0.75F * this.u_3 / item.u_3;
                    item.y = itemScale;
                    item.z = itemScale;
                    item.d0((this.u_3 - item.u_3 * itemScale) * 0.5F);
                    rewardWidget.e0((this.v - rewardWidget.v * rewardWidget.z) * 0.5F);
                    i0(rewardWidget);
                    parentBoard.rewardWidget = rewardWidget;
                }
                break;
            case 8:
                ensureFrontImage();
                BoardScreen board = parentBoard;
                // Only one bonus panel exists per board, and the first state 8 tile to apply its
                // state owns it.
                if (board.monster == null) {
                    board.monster = new Monster();
                    float panelScale = u_3 / board.monster.u_3;
                    board.monster.y = panelScale;
                    board.monster.z = panelScale;
                    // anchors the panel at a fixed fraction of its scaled width
                    board.monster.d0(0.5F * u_3 - board.monster.u_3 * panelScale * 0.407051F + s);
                    board.monster.e0(v * 0.1F + t);
                    board.i0(board.monster);
                    bonusActive = true;
                    board.monster.tile = this;
                }
                break;
            default:
                break;
        }
    }

}
