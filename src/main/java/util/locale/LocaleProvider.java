package util.locale;

import java.util.Locale;

/** Provides the locale of the holder it was made with. */
public final class LocaleProvider {
    public final LocaleHolder holder;

    public LocaleProvider(LocaleHolder holder) {
        this.holder = holder;
    }

    public Locale get() {
        return holder.locale;
    }
}
