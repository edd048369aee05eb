/*
 * Shows a countdown as mm:ss and hides it at zero. startCountdown records the start time, persists
 * it and sets running. draw then recomputes the text once at least one second of frame time has
 * accumulated, until the remaining time reaches zero and running is cleared.
 */
package game.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import util.LayoutHelpers;

/**
 * Group that shows the time left until a stored deadline as {@code "mm:ss"},
 * updated about once per second, and hides the label when the time is up.
 */
public final class CountdownTimer extends Group {
    public long startTime;
    /**
     * Length of the countdown in milliseconds, measured from startTime.
     */
    public long endTime;
    public float accumulator;
    public Label timerLabel;
    public boolean running;
    public ImageButton button;
    public Image labelTarget;

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (!running || timerLabel == null) return;
        accumulator += Gdx.graphics.getDeltaTime();
        if (accumulator < 1.0F) return;

        // Time left is endTime minus the milliseconds elapsed since startTime, clamped at 0 below:
        // endTime 300000 with 61500 elapsed gives 238500, so seconds 58, minutes 3 and the text
        // 03:58.
        long remaining = endTime - (System.currentTimeMillis() - startTime);
        if (remaining > 0L) {
            timerLabel.visible = true;
        }

        remaining = Math.max(0L, remaining);
        int seconds = (int) (remaining / 1000L % 60L);
        // Minutes are taken modulo 60, so an hour or more shows only the minutes past the hour.
        int minutes = (int) (remaining / 60000L % 60L);

        Object minutesStr = minutes <= 9 ? LayoutHelpers.concat("0", minutes) : Integer.valueOf(minutes);
        Object secondsStr = seconds <= 9 ? LayoutHelpers.concat("0", seconds) : Integer.valueOf(seconds);
        timerLabel.setText(minutesStr + ":" + secondsStr);

        // Centres the label using its width times fontScaleX.
        timerLabel.setX((width - timerLabel.width * timerLabel.fontScaleX) * 0.5F);
        // Resetting rather than subtracting drops any time past one second, so updates come at
        // most once per accumulated second.
        accumulator = 0.0F;
        // At zero the label is hidden and running is cleared, so draw stops updating until
        // startCountdown is called again.
        if (remaining <= 0L) {
            running = false;
            timerLabel.visible = false;
        }
    }

    /**
     * Flashes the timer label three times.
     */
    public final void pulseTimer() {
        if (timerLabel == null) return;

        // clearActions() is called before the new loop is added.
        timerLabel.clearActions();

        var fadeOut = ActionFactory.newFadeOutAction(0.1F);
        var fadeIn = ActionFactory.newFadeInAction(0.1F);
        var frame = ActionFactory.newSequenceAction(fadeOut, fadeIn);

        // Three repeats of a 0.1 fade out and a 0.1 fade in take 0.6 seconds in all.
        var loop = ActionFactory.obtainAction(RepeatAction.class);
        loop.repeatCount = 3;
        loop.action = frame;
        timerLabel.addAction(loop);
    }

    public final void startCountdown(long startMillis) {
        startTime = startMillis;
        // startMillis is compared with System.currentTimeMillis in draw, so it must be on that
        // clock; it is also stored under a fixed preferences key and flushed.
        var prefs = Gdx.app.getPreferences();
        prefs.edit();
        prefs.editor.putLong("KEY_LAST_REWARDED_AD_TIME_MOON_WORD_CONNECT", startMillis);
        prefs.flush();

        accumulator = 0.0F;
        running = true;
    }
}
