package ads.support;

import anim.tween.ActionFactory;
import app.common.DateHolidayUtils;
import app.wheel2.WheelSlot;
import app.wheel2.WheelState;
import config.WheelConfig;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A step run later on the render thread, chosen by kind. Kind 5 spins the lucky wheel (the target
 * is its WheelState): it picks a slot by weight, turns the disk there with some whole turns,
 * blinks the bulbs with a click while it turns, and then runs the wheel's onSpinEnd.
 */
public final class CallbackTask implements Runnable {
    /** Whole turns the disk makes before it settles. */
    static final int SPIN_TURNS = 5;
    static final float SPIN_SECONDS = 4.5f;
    /** Time between two bulb blinks (and clicks). */
    static final float BLINK_SECONDS = 0.15f;
    static final String CLICK_SOUND = "sfx_moon_word_connect/moon_word_connect_spin_click.mp3";

    private final int kind;
    private final Object target;

    public CallbackTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 5) {
            throw new IllegalArgumentException("Unknown task kind " + kind);
        }
        spin((WheelState) target);
    }

    /** Picks the won slot: each slot is as likely as its weight. */
    static int pickSlot(WheelState wheel) {
        return wheel.weightedSlots.get(MathUtils.random.nextInt(wheel.weightedSlots.size));
    }

    private static void spin(final WheelState wheel) {
        final int slotIndex = pickSlot(wheel);
        WheelSlot slot = WheelConfig.slots[slotIndex];
        wheel.result = slot;
        wheel.current = slot;
        if (wheel.regions.size == 0) {
            for (WheelSlot each : WheelConfig.slots) {
                wheel.regions.add(wheel.rewardIcons.get(each.type));
            }
        }

        // Forward (counter-clockwise, against the wind-up) to the slot's angle, plus whole turns.
        final Group disk = wheel.disk;
        float end = wheel.slotAngles.get(slotIndex);
        while (end < disk.rotation) {
            end += 360;
        }
        end += 360 * SPIN_TURNS;
        RotateToAction turn = ActionFactory.newRotateToAction(end, SPIN_SECONDS, new Interpolation.PowOut(3));
        RunnableAction stop = ActionFactory.newRunnableAction(new Runnable() {
            @Override
            public void run() {
                disk.rotation = disk.rotation % 360;
                wheel.onSpinEnd.run();
            }
        });
        disk.addAction(new SequenceAction(turn, stop));

        RepeatAction blinking = new RepeatAction();
        blinking.repeatCount = (int) (SPIN_SECONDS / BLINK_SECONDS);
        blinking.action = new SequenceAction(ActionFactory.newWaitAction(BLINK_SECONDS), ActionFactory.newRunnableAction(new Runnable() {
            @Override
            public void run() {
                blink(wheel);
            }
        }));
        wheel.addAction(blinking);
    }

    /** Turns every lit bulb off and every dark one on, with a click unless sound is off. */
    static void blink(WheelState wheel) {
        for (Image bulb : wheel.bulbs) {
            if (bulb != null) {
                bulb.visible = !bulb.visible;
            }
        }
        if (!DateHolidayUtils.muted) {
            wheel.assets.get(Sound.class, CLICK_SOUND).play(1f);
        }
    }
}
