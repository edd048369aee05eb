/*
 * Holds the spawn count, speed range and drag that ConfettiActor.setPhase writes and
 * ParticleEmitter.initParticle reads.
 */
package game.moonwordconnect;

public final class EmitterSettings {
    public int particleCount;
    public float minSpeed;
    public float maxSpeed;
    public float drag;
}
