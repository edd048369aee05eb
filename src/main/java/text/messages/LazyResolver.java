package text.messages;

import anim.tween.ValueSupplier;

/** Resolves a lazily given value: a supplier is asked for its value, anything else is the value. */
public final class LazyResolver {
    private LazyResolver() {
    }

    public static Object resolve(Object value) {
        return value instanceof ValueSupplier ? ((ValueSupplier) value).get() : value;
    }
}
