package util.reflect;

import java.lang.reflect.Constructor;

/** A class's constructor as ActionFactory's reflection helpers hand it out. */
public final class ConstructorHolder {
    public final Constructor<?> constructor;

    public ConstructorHolder(Constructor<?> constructor) {
        this.constructor = constructor;
    }
}
