package com.badlogic.gdx.utils.reflect;

/** A class or constructor that reflection could not find or reach. */
public class ReflectionException extends Exception {
    public ReflectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
