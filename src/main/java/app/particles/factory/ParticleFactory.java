/*
 * Supplies a new Particle on every get() call, with one shared factory instance kept in
 * InstanceHolder.
 */
package app.particles.factory;

import javax.inject.Provider;

public final class ParticleFactory implements Provider {

    public static final class InstanceHolder {
        public static final ParticleFactory INSTANCE = new ParticleFactory();
    }

    @Override public final Object get() {
        return new Particle();
    }
}
