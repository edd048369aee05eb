package game.moonwordconnect;

import V0.l_2;
import V0.m_2;
import V0.n_2;
import V0.o_2;
import V0.p_2;

import W0.i_2;

import assets.Assets;
import res.Regions;

import lines.LineActor;

import theme.Palette;

import app.tile.TileRotationAction;
import app.tile.TileScaleAction;

public final class LetterActor extends U0.e_2 implements Y0.w_2.a_2 {
    public char letter;
    public LineActor glow;
    public X0.l_2 sharedLook = null;
    public final W0.f_2 highlight;
    public final W0.f_2 frontLayer;
    public final i_2 label;
    public boolean selected;
    public int index;
    public WordConnectBoard dial;
    public float angle;
    public p_2 fold;
    public TileRotationAction tilt;
    public TileScaleAction wobble;
    public m_2 lift;
    public l_2 rotate;
    public n_2 slide;
    public o_2 zoomEffect;
    public V0.a_2 fadeEffect;
    public V0.i_2 effectGroup;
    public static i_2.a_2 offStyle;
    public static i_2.a_2 onStyle;

    public LetterActor() {
        if (this.sharedLook == null) this.sharedLook = new X0.l_2(Regions.dialButton);
        this.frontLayer = new W0.f_2(new X0.l_2(Regions.dialButton));
        this.frontLayer.W(1);
        this.frontLayer.T(Palette.BACKGROUND);
        this.i0(this.frontLayer);

        this.highlight = new W0.f_2(this.sharedLook);
        this.a0(this.highlight.u_3, this.highlight.v);
        this.W(1);
        this.i0(this.highlight);
        // letter still holds the char default here, so the label starts with that character.
        this.label = new i_2(String.valueOf(this.letter), offStyle);
        this.label.W(12);
        this.i0(this.label);
    }

    @Override
    public final void T(D0.a_2 value) {
        this.highlight.T(value);
        // Applies the colour to the back layer and copies it into the front layer's colour.
        this.frontLayer.B.e(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares only index. Null and any other type are not equal.
        return other instanceof LetterActor && this.index == ((LetterActor)other).index;
    }

    public final void setActive(boolean active) {
        this.highlight.q = active;
        i_2 lbl = this.label;
        if (active) {
            lbl.m0(onStyle);

            // The effects are created once and then reset with y(), so activating again does not
            // allocate.
            if (this.effectGroup == null) {
                this.effectGroup = new V0.i_2();
                this.zoomEffect = new o_2();
                this.fadeEffect = new V0.a_2();
            } else {
                this.effectGroup.y();
                this.zoomEffect.y();
                this.fadeEffect.y();
            }

            // Zoom goes to 1.3 and fade goes to 0, both with m = 0.3.
            this.zoomEffect.t = 1.3F;
            this.zoomEffect.u = 1.3F;
            this.zoomEffect.m = 0.3F;
            this.fadeEffect.s = 0.0F;
            this.fadeEffect.m = 0.3F;
            this.effectGroup.e(this.zoomEffect);
            this.effectGroup.e(this.fadeEffect);
            W0.f_2 front = this.frontLayer;
            // The front layer is made visible, with y and z at 1 and alpha at 1, before the group
            // is added. Every activation therefore starts from the same state.
            front.q = true;
            front.y = 1.0F;
            front.z = 1.0F;
            D0.a_2 frontColor = front.B;
            frontColor.d(frontColor.a, frontColor.b, frontColor.c, 1.0F);
            front.A(this.effectGroup);
        } else {
            // Deactivating clears the selection and hides the glow if there is one.
            this.selected = false;
            LineActor glowActor = this.glow;
            if (glowActor != null) {
                glowActor.q = false;
            }

            lbl.m0(offStyle);
        }

    }

    @Override
    public final String toString() {
        return "" + this.letter;
    }

    @Override
    public final void y() {
        this.selected = false;
        // angle is static, so this resets it for every TileRotationAction.
        TileRotationAction.spacing = 0.0F;
    }
}
