package config;

import java.util.HashMap;

/**
 * Game settings. boosterEnabled maps each board booster (0 UFO, 1 bomb, 2 gold pack, 3 monster)
 * to whether it is placed; its keys must be 0..size-1. uiScale scales the HUD.
 */
public final class GameConfig {
    public static final HashMap<Integer, Boolean> boosterEnabled = new HashMap<>();
    public static float uiScale = 1.0F;

    static {
        for (int booster = 0; booster < 4; booster++) {
            boosterEnabled.put(booster, true);
        }
    }

    private GameConfig() {
    }
}
