/*
 * Holds the confetti area and particle array, and resets a particle to a random colour pair,
 * pivot, centred position, angle, drift and fall speed. initParticle reads the live screen size
 * from Gdx.graphics for pivot and speed. It uses the system's own width and height for the start
 * position, so those fields must be set before it is called.
 */
package app.confetti;

import com.badlogic.gdx.math.MathUtils;

import com.google.android.gms.internal.ads.Pair;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.Gdx;

public final class ConfettiSystem {

    public boolean running;

    public float width;
    public float height;
    public float scale;

    public app.confetti.Particle[] particles;

    /** The fastest a particle falls, per frame. */
    public float maxFallSpeed;

    public static final Pair[] PALETTE;

    public final void initParticle(app.confetti.Particle particle) {
        // Any of the 17 palette pairs can be chosen, since MathUtils.random(int, int) includes
        // both ends.
        particle.colors = PALETTE[(MathUtils.random(0, PALETTE.length - 1))];

        int screenWidth = Gdx.graphics.width;
        // Pivot offsets scale with the screen: on a 1080-pixel-wide screen pivotX falls between 27
        // and 54.
        particle.pivotX = MathUtils.random(screenWidth * 0.025f, screenWidth * 0.05f);

        int screenHeight = Gdx.graphics.height;
        particle.pivotY = MathUtils.random(screenHeight * 0.025f, screenHeight * 0.05f);

        // Particles start at the centre of the system's area.
        particle.posX = width * 0.5f;
        particle.posY = height * 0.5f;

        // Angle in degrees, from 0 up to but not including 360.
        particle.angle = MathUtils.random.nextFloat() * 360f;
        // Integer horizontal drift from -25 to 25 inclusive.
        particle.driftX = MathUtils.random(-25, 25);
        // The range runs from a positive bound down to 0, so the value lies in (0, 5% of screen
        // height]. Negating it gives a negative speed, for example between -100 and just below 0
        // on a 2000-pixel-tall screen.
        particle.fallSpeed = MathUtils.random(screenHeight * 0.05f, 0f) * -1;
        // Clearing the flag puts a previously finished particle back in play.
        particle.finished = false;
    }

    static {
        // Each entry pairs two opaque colours, and a particle takes both colours from a single
        // entry.
        PALETTE = new Pair[] { new Pair(new Color(0.0f, 0.32549f, 0.61176f, 1.0f), new Color(0.93333f, 0.64314f, 0.49804f, 1.0f)),
                new Pair(new Color(0.18431f, 0.23529f, 0.49412f, 1.0f), new Color(0.06275f, 0.09412f, 0.12549f, 1.0f)),
                new Pair(new Color(0.99608f, 0.90588f, 0.08235f, 1.0f), new Color(0.97647f, 0.38039f, 0.40392f, 1.0f)),
                new Pair(new Color(0.97647f, 0.90588f, 0.58431f, 1.0f), new Color(0.8f, 0.95294f, 0.50588f, 1.0f)),
                new Pair(new Color(0.28235f, 0.19216f, 0.83137f, 1.0f), new Color(1.0f, 0.41176f, 0.70588f, 1.0f)),
                new Pair(new Color(0.88627f, 0.81961f, 0.97647f, 1.0f), new Color(0.0f, 1.0f, 1.0f, 1.0f)),
                new Pair(new Color(0.19216f, 0.46667f, 0.45098f, 1.0f), new Color(0.98824f, 0.92941f, 0.8549f, 1.0f)),
                new Pair(new Color(0.6f, 0.0f, 0.06667f, 1.0f), new Color(0.93333f, 0.30588f, 0.20392f, 1.0f)),
                new Pair(new Color(0.54118f, 0.66667f, 0.89804f, 1.0f), new Color(0.67843f, 0.84706f, 0.90196f, 1.0f)),
                new Pair(new Color(0.0f, 0.0f, 0.5451f, 1.0f), new Color(0.6549f, 0.7451f, 0.68235f, 1.0f)),
                new Pair(new Color(0.53725f, 0.67059f, 0.8902f, 1.0f), new Color(0.25098f, 0.55686f, 0.77647f, 1.0f)),
                new Pair(new Color(0.91765f, 0.45098f, 0.55294f, 1.0f), new Color(0.47843f, 0.12549f, 0.28235f, 1.0f)),
                new Pair(new Color(0.8902f, 0.70588f, 0.28235f, 1.0f), new Color(0.11765f, 0.15294f, 0.38039f, 1.0f)),
                new Pair(new Color(0.79608f, 0.81961f, 0.56078f, 1.0f), new Color(0.66667f, 0.58824f, 0.8549f, 1.0f)),
                new Pair(new Color(0.22745f, 0.41961f, 0.20784f, 1.0f), new Color(0.98824f, 0.46275f, 0.41569f, 1.0f)),
                new Pair(new Color(0.72157f, 0.31373f, 0.25882f, 1.0f), new Color(0.47059f, 0.22353f, 0.21569f, 1.0f)),
                new Pair(new Color(0.90588f, 0.9098f, 0.81961f, 1.0f), new Color(0.9451f, 0.67451f, 0.53333f, 1.0f)) };
    }
}
