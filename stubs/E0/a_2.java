// Stand-in for the engine's Animation (obfuscated name E0.a_2): key frames shown one after the
// other, each for frameDuration seconds. a holds the key frames, b the frame duration. Only the
// normal play mode (0: play once, then hold the last frame) is used by the code.
package E0;

public class a_2<T> {
    public final Object[] a;
    public float b;

    /** Animation(frameDuration, keyFrames) */
    public a_2(float frameDuration, Y0.a_2<? extends T> keyFrames) {
        this(frameDuration, keyFrames, 0);
    }

    /** Animation(frameDuration, keyFrames, playMode) */
    public a_2(float frameDuration, Y0.a_2<? extends T> keyFrames, int playMode) {
        if (playMode != 0) {
            throw new IllegalArgumentException("Unsupported play mode: " + playMode);
        }
        a = new Object[keyFrames.k];
        for (int i = 0; i < keyFrames.k; i++) {
            a[i] = keyFrames.get(i);
        }
        b = frameDuration;
    }

    /** getKeyFrame(stateTime) */
    @SuppressWarnings("unchecked")
    public T a(float stateTime) {
        return (T) a[c(stateTime)];
    }

    /** getKeyFrame(stateTime) without looping: the last frame stays once the time is past it. */
    public T b(float stateTime) {
        return a(stateTime);
    }

    /** getKeyFrameIndex(stateTime) */
    public int c(float stateTime) {
        if (a.length <= 1) {
            return 0;
        }
        return Math.max(0, Math.min(a.length - 1, (int) (stateTime / b)));
    }
}
