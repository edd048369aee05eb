package app.wheel2;

/** What a booster or a wheel prize gives: coins or one of the four hint kinds. */
public enum BoosterType {
    COINS_MOON_WORD_CONNECT,
    SINGLE_RANDOM_REVEAL_MOON_WORD_CONNECT,
    MULTI_RANDOM_REVEAL_MOON_WORD_CONNECT,
    FINGER_REVEAL_MOON_WORD_CONNECT,
    ROCKET_REVEAL_MOON_WORD_CONNECT
}
