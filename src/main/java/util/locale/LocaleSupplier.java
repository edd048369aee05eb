package util.locale;

/** Hands out a provider of the registered locale. */
public interface LocaleSupplier {
    Object get();
}
