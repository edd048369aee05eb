package com.badlogic.gdx.utils.reflect;


/** A class's constructor as ActionFactory's reflection helpers hand it out. */
public final class Constructor {
    public final java.lang.reflect.Constructor<?> constructor;

    public Constructor(java.lang.reflect.Constructor<?> constructor) {
        this.constructor = constructor;
    }
}
