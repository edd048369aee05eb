/*
 * Checks that the shared ParticleFactory and EmitterFactory, reached through their InstanceHolder,
 * each return an object of the expected type and a distinct object on every get call.
 */
package app.particles.factory;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FactoryTest {

    @Test
    public void sharedFactoriesHandOutFreshObjects() {
        Object particle = ParticleFactory.InstanceHolder.INSTANCE.get();
        assertTrue(particle instanceof Particle);
        assertNotSame(particle, ParticleFactory.InstanceHolder.INSTANCE.get());
        Object emitter = EmitterFactory.InstanceHolder.INSTANCE.get();
        assertTrue(emitter instanceof Emitter);
        assertNotSame(emitter, EmitterFactory.InstanceHolder.INSTANCE.get());
    }
}
