// Stand-in for the engine's RandomXS128: a random source the callers use
// through the java.util.Random methods (nextFloat, nextBoolean, ...), so java.util.Random does the work.
package com.badlogic.gdx.math;

import java.util.Random;

public class RandomXS128 extends Random {
    public RandomXS128() {
    }

    public RandomXS128(long seed) {
        super(seed);
    }
}
