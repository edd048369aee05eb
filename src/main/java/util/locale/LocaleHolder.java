package util.locale;

import java.util.Locale;

/** Holds the locale the game's texts are shown in. */
public class LocaleHolder {
    public Locale locale;

    public LocaleHolder(Locale locale) {
        this.locale = locale;
    }
}
