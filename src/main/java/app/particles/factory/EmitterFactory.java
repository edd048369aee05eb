/*
 * Supplies a new Emitter on every get() call, with one shared factory instance kept in
 * InstanceHolder.
 */
package app.particles.factory;

import javax.inject.Provider;

public final class EmitterFactory implements Provider {

    public static final class InstanceHolder {
        public static final EmitterFactory INSTANCE = new EmitterFactory();
    }

    @Override public final Object get() {
        return new Emitter();
    }
}
