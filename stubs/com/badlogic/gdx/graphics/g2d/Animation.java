// Stand-in for the engine's Animation: key frames shown one after the
// other, each for frameDuration seconds. keyFrames holds the key frames, frameDuration the frame duration. Only the
// normal play mode (0: play once, then hold the last frame) is used by the code.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class Animation<T> {
    public final Object[] keyFrames;
    public float frameDuration;

    /** Animation(frameDuration, keyFrames) */
    public Animation(float frameDuration, Array<? extends T> keyFrames) {
        this(frameDuration, keyFrames, 0);
    }

    /** Animation(frameDuration, keyFrames, playMode) */
    public Animation(float frameDuration, Array<? extends T> keyFrames, int playMode) {
        if (playMode != 0) {
            throw new IllegalArgumentException("Unsupported play mode: " + playMode);
        }
        this.keyFrames = new Object[keyFrames.size];
        for (int i = 0; i < keyFrames.size; i++) {
            this.keyFrames[i] = keyFrames.get(i);
        }
        this.frameDuration = frameDuration;
    }

    /** getKeyFrame(stateTime) */
    @SuppressWarnings("unchecked")
    public T getKeyFrame(float stateTime) {
        return (T) keyFrames[getKeyFrameIndex(stateTime)];
    }

    /** getKeyFrameIndex(stateTime) */
    public int getKeyFrameIndex(float stateTime) {
        if (keyFrames.length <= 1) {
            return 0;
        }
        return Math.max(0, Math.min(keyFrames.length - 1, (int) (stateTime / frameDuration)));
    }
}
