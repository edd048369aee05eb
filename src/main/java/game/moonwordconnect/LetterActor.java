/*
 * A letter tile on the word dial, built as a Group that stacks a tinted front image, a highlight
 * image and a label, and reusable through a Pool. setActive switches between the two static label
 * styles. On activation it plays a short pulse on the front layer that scales it to 1.3 and fades
 * it out over 0.3 seconds, and later activations reuse the same action objects. Deactivation
 * clears selected and hides the glow line if one is attached.
 */
package game.moonwordconnect;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import assets.Assets;
import res.Regions;

import lines.LineActor;

import theme.Palette;

import app.tile.TileRotationAction;
import app.tile.TileScaleAction;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class LetterActor extends Group implements Pool.Poolable {
    public char letter;
    public LineActor glow;
    public TextureRegionDrawable sharedLook = null;
    public final Image highlight;
    public final Image frontLayer;
    public final Label label;
    public boolean selected;
    public int index;
    public WordConnectBoard dial;
    public float angle;
    public SequenceAction fold;
    public TileRotationAction tilt;
    public TileScaleAction wobble;
    public RotateToAction lift;
    public RotateByAction rotate;
    public RunnableAction slide;
    public ScaleToAction zoomEffect;
    public AlphaAction fadeEffect;
    public ParallelAction effectGroup;
    public static Label.LabelStyle offStyle;
    public static Label.LabelStyle onStyle;

    public LetterActor() {
        // sharedLook is still null whenever the constructor body runs, so each actor creates its
        // own drawable for the highlight.
        if (this.sharedLook == null) this.sharedLook = new TextureRegionDrawable(Regions.dialButton);
        // This image is added first, so it is drawn beneath the highlight and the label.
        this.frontLayer = new Image(new TextureRegionDrawable(Regions.dialButton));
        this.frontLayer.setOrigin(Align.center);
        this.frontLayer.setColor(Palette.BACKGROUND);
        this.addActor(this.frontLayer);

        this.highlight = new Image(this.sharedLook);
        // The tile takes the highlight image's size, and its origin is centred on that size.
        this.setSize(this.highlight.width, this.highlight.height);
        this.setOrigin(Align.center);
        this.addActor(this.highlight);
        // offStyle must be assigned before the first LetterActor is built, because a libGDX Label
        // rejects a null style.
        this.label = new Label(String.valueOf(this.letter), offStyle);
        this.label.setOrigin(Align.bottomLeft);
        this.addActor(this.label);
    }

    @Override
    public final void setColor(Color value) {
        // The group's own color is left unchanged; the tint goes to both images but not to the
        // label.
        this.highlight.setColor(value);
        this.frontLayer.color.set(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares only index. Null and any other type are not equal.
        return other instanceof LetterActor && this.index == ((LetterActor)other).index;
    }

    public final void setActive(boolean active) {
        // The highlight is visible only while the tile is active.
        this.highlight.visible = active;
        Label lbl = this.label;
        if (active) {
            lbl.setStyle(onStyle);

            // The three actions are created on the first activation and reset on later ones, so
            // each tile keeps a single set.
            if (this.effectGroup == null) {
                this.effectGroup = new ParallelAction();
                this.zoomEffect = new ScaleToAction();
                this.fadeEffect = new AlphaAction();
            } else {
                this.effectGroup.reset();
                this.zoomEffect.reset();
                this.fadeEffect.reset();
            }

            // Because both actions run inside one ParallelAction, the scale grows to 1.3 while the
            // alpha falls to 0, together over 0.3 seconds.
            this.zoomEffect.endX = 1.3F;
            this.zoomEffect.endY = 1.3F;
            this.zoomEffect.duration = 0.3F;
            this.fadeEffect.end = 0.0F;
            this.fadeEffect.duration = 0.3F;
            this.effectGroup.addAction(this.zoomEffect);
            this.effectGroup.addAction(this.fadeEffect);
            Image front = this.frontLayer;
            // The front layer is made visible, with scaleX and scaleY at 1 and alpha at 1, before the group
            // is added. Every activation therefore starts from the same state.
            front.visible = true;
            front.scaleX = 1.0F;
            front.scaleY = 1.0F;
            Color frontColor = front.color;
            frontColor.set(frontColor.r, frontColor.g, frontColor.b, 1.0F);
            front.addAction(this.effectGroup);
        } else {
            // Deactivation also drops the selection, so a tile that is turned off never stays
            // selected.
            this.selected = false;
            LineActor glowActor = this.glow;
            if (glowActor != null) {
                glowActor.visible = false;
            }

            lbl.setStyle(offStyle);
        }

    }

    @Override
    public final String toString() {
        // Joining the letter to an empty string gives a one-character string.
        return "" + this.letter;
    }

    @Override
    public final void reset() {
        this.selected = false;
        // spacing is static, so clearing it here affects every TileRotationAction, not only this
        // tile's tilt.
        TileRotationAction.spacing = 0.0F;
    }
}
