/*
 * Handles clicks on the sound switch by saving its on state as the muted flag and setting
 * DateHolidayUtils.muted; unlike the music listener, it neither starts nor pauses any player
 * itself.
 */
package ui.menu;

import com.badlogic.gdx.backends.android.AndroidPreferences;

import app.common.DateHolidayUtils;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.game.ToggleSwitch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class SoundToggleListener extends ClickListener {
    public final ToggleSwitch toggle;

    public SoundToggleListener(ToggleSwitch toggleSwitch) {
        this.toggle = toggleSwitch;
    }

    @Override
    public final void clicked(Actor actor) {
        // The toggle state is saved under its key and copied to DateHolidayUtils.muted for the current session.
        boolean muted = this.toggle.isOn();
        AndroidPreferences editor = Gdx.app.getPreferences();
        editor.putBoolean("KEY_MUTED_MOON_WORD_CONNECT", muted);
        editor.flush();
        DateHolidayUtils.muted = muted;
    }
}
