package app.container;

/** A value handed on unresolved; ActionFactory.unwrapLazy resolves it. */
public final class LazyValue {
    public final Object value;

    public LazyValue(Object value) {
        this.value = value;
    }
}
