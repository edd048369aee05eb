package app.particles.factory;

import t2.a_2;

/**
 * Every get() returns a new Particle. The holder gives one shared factory, created when
 * InstanceHolder is first used.
 */
public final class ParticleFactory implements a_2 {

    public static final class InstanceHolder {
        public static final ParticleFactory INSTANCE = new ParticleFactory();
    }

    @Override public final Object get() {
        return new Particle();
    }
}
