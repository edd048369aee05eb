/*
 * Holds the spin wheel's fixed prize table: eight slots, each pairing a wheel position with its
 * label, reward type, chance and amount.
 */
package config;

import app.wheel2.BoosterType;
import app.wheel2.WheelSlot;

/** The spin wheel's slots, clockwise from the top (at most 8, one every 45 degrees). */
public final class WheelConfig {
    /**
     * Each slot's index equals its array position. The weights total 100, so slot 0's weight of 30
     * lands it 30 times in 100.
     */
    public static final WheelSlot[] slots = {
        new WheelSlot(0, "25", BoosterType.COINS_MOON_WORD_CONNECT, 30, 25),
        new WheelSlot(1, "1", BoosterType.SINGLE_RANDOM_REVEAL_MOON_WORD_CONNECT, 15, 1),
        new WheelSlot(2, "50", BoosterType.COINS_MOON_WORD_CONNECT, 20, 50),
        new WheelSlot(3, "1", BoosterType.FINGER_REVEAL_MOON_WORD_CONNECT, 10, 1),
        new WheelSlot(4, "100", BoosterType.COINS_MOON_WORD_CONNECT, 10, 100),
        new WheelSlot(5, "1", BoosterType.MULTI_RANDOM_REVEAL_MOON_WORD_CONNECT, 6, 1),
        new WheelSlot(6, "200", BoosterType.COINS_MOON_WORD_CONNECT, 4, 200),
        new WheelSlot(7, "1", BoosterType.ROCKET_REVEAL_MOON_WORD_CONNECT, 5, 1),
    };

    /**
     * Never instantiated; only the static table is used.
     */
    private WheelConfig() {
    }
}
