package app.intro;

import anim.tween.ActionFactory;
import game.ui.HintButton;

/**
 * Sets up the hint icon's loop: tilts of -20, 40 and -40, a settle to 0, then a pause of 5,
 * repeated.
 */
public final class ParticleEffectSetup implements Runnable {
    public final MoonWordConnectGameScreen screen;

    public ParticleEffectSetup(MoonWordConnectGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        HintButton button = screen.singleHintButton;
        // n is cleared before the new loop is attached, so running this again starts from an empty
        // n.
        button.icon.n.clear();

        // Each step object is reused after y() when present. Its s and m are set after either
        // branch.
        V0.r_2 previous = button.hintTexture;
        if (previous == null) {
            button.hintTexture = new V0.l_2();
        } else {
            previous.y();
        }
        V0.l_2 tiltLeft = button.hintTexture;
        tiltLeft.s = -20.0F;
        tiltLeft.m = 0.1F;

        previous = button.shuffleTexture;
        if (previous == null) {
            button.shuffleTexture = new V0.l_2();
        } else {
            previous.y();
        }
        V0.l_2 tiltRight = button.shuffleTexture;
        tiltRight.s = 40.0F;
        tiltRight.m = 0.2F;

        previous = button.popupTexture;
        if (previous == null) {
            button.popupTexture = new V0.l_2();
        } else {
            previous.y();
        }
        V0.l_2 tiltBack = button.popupTexture;
        tiltBack.s = -40.0F;
        tiltBack.m = 0.2F;

        previous = button.popupRegion;
        if (previous == null) {
            button.popupRegion = new V0.m_2();
        } else {
            previous.y();
        }
        V0.m_2 settle = button.popupRegion;
        settle.s = 0.0F;
        settle.m = 0.1F;

        V0.d_2 previousDelay = button.hintTween;
        if (previousDelay == null) {
            button.hintTween = new V0.c_2();
        } else {
            previousDelay.y();
        }
        V0.c_2 pause = button.hintTween;
        pause.n = 5.0F;

        // Wiggle the icon, wait, and repeat forever.
        button.icon.A(ActionFactory.newRepeatForeverAction(new V0.p_2(
            button.hintTexture,
            button.shuffleTexture,
            button.popupTexture,
            button.popupRegion,
            pause)));
    }
}
