/*
 * Handles clicks on the music switch, where on means muted. The state is saved, copied into
 * DateHolidayUtils.musicMuted and then applied to the launcher's background music player: started
 * when unmuted, paused when muted.
 */
package ui.menu;

import com.badlogic.gdx.backends.android.AndroidPreferences;

import app.common.DateHolidayUtils;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.game.ToggleSwitch;

import word.crossword.activityMoonCrossWordConnect.AndroidLauncherMoonWordConnect;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class MusicToggleListener extends ClickListener {
    /**
     * Used only to check that the host game has a launcher before playback is touched.
     */
    public final MenuScreen menuScreen;
    public final ToggleSwitch toggle;

    public MusicToggleListener(MenuScreen menuScreen, ToggleSwitch toggleSwitch) {
        this.menuScreen = menuScreen;
        this.toggle = toggleSwitch;
    }

    @Override
    public final void clicked(Actor actor) {
        // The state is persisted and copied to DateHolidayUtils.musicMuted before the player is touched, so the flag
        // holds even if playback fails.
        boolean muted = this.toggle.isOn();
        AndroidPreferences editor = Gdx.app.getPreferences();
        editor.putBoolean("MUSIC_MUTED_MOON_WORD_CONNECT", muted);
        editor.flush();
        DateHolidayUtils.musicMuted = muted;
        // Without a launcher only the saved flag changes, and playback is left alone.
        if (this.menuScreen.host.game.launcher != null) {
            // Off means unmuted, so the music starts; the returns keep the pause below from
            // running right after the start.
            if (!this.toggle.isOn()) {
                try {
                    if (AndroidLauncherMoonWordConnect.backgroundMusic != null) {
                        AndroidLauncherMoonWordConnect.backgroundMusic.start();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            try {
                if (AndroidLauncherMoonWordConnect.backgroundMusic != null) {
                    AndroidLauncherMoonWordConnect.backgroundMusic.pause();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
