/*
 * Starts an endless wiggle on the single-hint button's icon. It clears the icon's actions and sets
 * up five actions stored on the button. Each is made on the first run or reset on later runs, and
 * each is set up again. It chains them into a sequence and wraps that in a repeat-forever action.
 */
package app.intro;

import anim.tween.ActionFactory;
import game.ui.HintButton;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelegateAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public final class ParticleEffectSetup implements Runnable {
    public final MoonWordConnectGameScreen screen;

    public ParticleEffectSetup(MoonWordConnectGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        HintButton button = screen.singleHintButton;
        // Clearing first removes any loop from an earlier run, so a second run does not stack a
        // second wiggle on the first.
        button.icon.actions.clear();

        // Each action is reused: reset() drops its old progress, and the fields below are set
        // again on both paths.
        TemporalAction previous = button.tiltLeftAction;
        if (previous == null) {
            button.tiltLeftAction = new RotateByAction();
        } else {
            previous.reset();
        }
        RotateByAction tiltLeft = button.tiltLeftAction;
        tiltLeft.amount = -20.0F;
        tiltLeft.duration = 0.1F;

        previous = button.tiltRightAction;
        if (previous == null) {
            button.tiltRightAction = new RotateByAction();
        } else {
            previous.reset();
        }
        RotateByAction tiltRight = button.tiltRightAction;
        tiltRight.amount = 40.0F;
        tiltRight.duration = 0.2F;

        previous = button.tiltBackAction;
        if (previous == null) {
            button.tiltBackAction = new RotateByAction();
        } else {
            previous.reset();
        }
        RotateByAction tiltBack = button.tiltBackAction;
        tiltBack.amount = -40.0F;
        tiltBack.duration = 0.2F;

        previous = button.settleAction;
        if (previous == null) {
            button.settleAction = new RotateToAction();
        } else {
            previous.reset();
        }
        RotateToAction settle = button.settleAction;
        // The three relative turns leave the icon at -20 degrees from where it began (-20 + 40 -
        // 40 = -20). This absolute rotate to 0 then sets it upright, whatever angle it started at.
        settle.end = 0.0F;
        settle.duration = 0.1F;

        DelegateAction previousDelay = button.pauseAction;
        if (previousDelay == null) {
            button.pauseAction = new DelayAction();
        } else {
            previousDelay.reset();
        }
        DelayAction pause = button.pauseAction;
        // One cycle takes 0.1 + 0.2 + 0.2 + 0.1 + 5 = 5.6 seconds, so the icon rests for most of
        // each cycle.
        pause.duration = 5.0F;

        // Wiggle the icon, wait, and repeat forever.
        button.icon.addAction(ActionFactory.newRepeatForeverAction(new SequenceAction(
            button.tiltLeftAction,
            button.tiltRightAction,
            button.tiltBackAction,
            button.settleAction,
            pause)));
    }
}
