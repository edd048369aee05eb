package compat;

import platform.PlatformCallback;

/** Holds the platform object that the launcher makes, for the game to pick up. */
public final class Platform {
    public static PlatformCallback instance;

    private Platform() {
    }
}
