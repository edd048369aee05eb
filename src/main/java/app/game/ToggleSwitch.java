package app.game;

import app.tile.Easings;
import anim.tween.ActionFactory;
import res.Regions;
import D0.a_2;
import U0.b_2;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import U0.e_2;
import U0.i_2;
import V0.h_2;
import V0.n_2;
import V0.p_2;
import W0.f_2;
import W0.g_2;
import X0.d_2;

/**
 * Two-state switch whose on and off sprites cross-fade as the knob slides.
 */
public final class ToggleSwitch extends e_2 {
    public final f_2 onSprite;
    public final f_2 offSprite;
    public final g_2 knob;
    public EventListener listener;

    public ToggleSwitch() {
        o = "toggle";

        b_2 background = new f_2(Regions.uiSwitchBorder);
        background.o = "toggle";
        addActor(background);
        // Only the knob takes touches; the background and both sprites let them through.
        background.p = i_2.disabled;
        setSize(background.u_3, background.v);

        onSprite = new f_2(Regions.bgRed);
        onSprite.o = "toggle";
        onSprite.setX((u_3 - onSprite.u_3) * 0.5F);
        onSprite.setY((v - onSprite.v) * 0.5F);
        onSprite.p = i_2.disabled;
        addActor(onSprite);

        offSprite = new f_2(Regions.bgGreen);
        offSprite.o = "toggle";
        offSprite.setX((u_3 - offSprite.u_3) * 0.5F);
        offSprite.setY((v - offSprite.v) * 0.5F);
        a_2 color = a_2.s;
        offSprite.setColor(color);
        offSprite.p = i_2.disabled;
        addActor(offSprite);

        knob = new g_2(
            new X0.l_2(Regions.knobUp),
            new X0.l_2(Regions.knobDown)
        );
        knob.o = "toggle";
        // 0.45 sits the knob slightly below centre: height 100 and knob 40 give y = 27 instead of
        // 30.
        knob.setY((v - knob.v) * 0.45F);
        addActor(knob);

        // Needs the knob added and the size set, since it positions the knob from both widths.
        setState(true);
        // Registered on the knob itself, because B on this switch only stores a listener.
        knob.B(new d_2() {
            @Override
            public void b(b_2 actor) {
                ToggleSwitch toggle = ToggleSwitch.this;
                // Input is blocked until the knob animation has finished.
                toggle.j.m.p = i_2.disabled;
                final b_2 lonSprite = toggle.onSprite;
                final float alpha = lonSprite.B.d;
                final b_2 loffSprite = toggle.offSprite;
                final b_2 knob = toggle.knob;
                final float lx;

                // The current state is read from the on sprite's alpha, the same test isOn uses.
                if (alpha == 1.0F) {
                    lonSprite.addAction(ActionFactory.newAlphaAction(0.0F, 0.25F));
                    loffSprite.addAction(ActionFactory.newAlphaAction(1.0F, 0.25F));
                    // Right end with 5% margin: width 200 and knob 60 give x = 130.
                    lx = toggle.u_3 * 0.95F - knob.u_3;
                } else {
                    loffSprite.addAction(ActionFactory.newAlphaAction(0.0F, 0.25F));
                    lonSprite.addAction(ActionFactory.newAlphaAction(1.0F, 0.25F));
                    lx = toggle.u_3 * 0.05F;
                }

                h_2 knobMove = ActionFactory.newMoveAction(lx, knob.t, 0.25F, Easings.ease);
                n_2 done = new n_2();
                done.m = new ToggleRunnable(toggle);
                knob.addAction(new p_2(knobMove, done));
            }
        });
    }

    /**
     * Listeners are stored, not attached; only the last one is kept, and it fires after the knob
     * animation.
     */
    @Override
    public void B(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Only an alpha of exactly 1 counts as on, so mid-fade this returns false.
     */
    public boolean isOn() {
        return onSprite.B.d == 1.0F;
    }

    public void setState(boolean on) {
        b_2 onSprite = this.onSprite;
        b_2 offSprite = this.offSprite;
        b_2 knob = this.knob;
        float width = this.u_3;

        if (on) {
            // Same end positions as the animation, so set and animated states agree.
            knob.setX(width * 0.05F);
            offSprite.B.d = 0.0F;
            onSprite.B.d = 1.0F;
        } else {
            knob.setX(width * 0.95F - knob.u_3);
            onSprite.B.d = 0.0F;
            offSprite.B.d = 1.0F;
        }
    }
}
