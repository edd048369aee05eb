package ads.support;

import java.util.Calendar;

/**
 * A value holder made by kind. Kind 3 holds the current date and time (a Calendar).
 */
public class CalendarDate {

    public final int kind;
    public Object value;

    public CalendarDate(int kind) {
        this.kind = kind;
        if (kind != 3) {
            throw new IllegalArgumentException("Unknown kind: " + kind);
        }
        value = Calendar.getInstance();
    }
}
