// Stand-in for the SDK object that ParticleFactory provides (the factory only creates it, with no
// arguments and no members used).
package app.particles.factory;

public final class Particle {
}
