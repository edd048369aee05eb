package util.locale;

/** The registered locale holder (null until one is registered). */
public final class LocaleRegistry {
    public static LocaleHolder current;

    private LocaleRegistry() {
    }
}
