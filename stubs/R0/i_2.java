// Stand-in for the engine's RandomXS128 (obfuscated name R0.i_2): a random source the callers use
// through the java.util.Random methods (nextFloat, nextBoolean, ...), so java.util.Random does the work.
package R0;

import java.util.Random;

public class i_2 extends Random {
    public i_2() {
    }

    public i_2(long seed) {
        super(seed);
    }
}
