package app.common;

import ads.support.CalendarDate;

import java.util.Calendar;
import com.badlogic.gdx.graphics.Color;

/**
 * The holiday checks that pick the intro image, the sound flags read before a sound plays, and
 * the colour of a level.
 */
public final class DateHolidayUtils {

    /** Sounds are off (the stored KEY_MUTED setting). */
    public static boolean muted;
    /** The second sound flag, set by the loading screen from the game state. */
    public static boolean musicMuted;

    private static final Color[] LEVEL_COLORS = {
            new Color(1f, 0.79f, 0.24f, 1f),
            new Color(0.49f, 0.84f, 1f, 1f),
            new Color(1f, 0.48f, 0.35f, 1f),
            new Color(0.61f, 0.48f, 1f, 1f),
            new Color(0.42f, 0.86f, 0.51f, 1f),
    };

    private DateHolidayUtils() {
    }

    /** The fourth Thursday of November. The game is passed by the callers; the date decides. */
    public static boolean isThanksgiving(Object game, CalendarDate date) {
        Calendar calendar = (Calendar) date.value;
        return calendar.get(Calendar.MONTH) == Calendar.NOVEMBER
                && calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY
                && (calendar.get(Calendar.DAY_OF_MONTH) - 1) / 7 == 3;
    }

    /** December 31 or January 1. */
    public static boolean isNewYear(Object game, CalendarDate date) {
        Calendar calendar = (Calendar) date.value;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        return month == Calendar.DECEMBER && day == 31 || month == Calendar.JANUARY && day == 1;
    }

    /** The colour of a level's highlights, cycling through five. */
    public static Color levelColor(int level) {
        return LEVEL_COLORS[Math.floorMod(level, LEVEL_COLORS.length)];
    }
}
