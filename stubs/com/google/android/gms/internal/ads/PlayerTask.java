// Stand-in for an ads SDK media task: player is the player whose k() it calls.
package com.google.android.gms.internal.ads;

public final class PlayerTask {

    public final Player player;

    public PlayerTask(Player b) {
        this.player = b;
    }

    public interface Player {
        void k();
    }
}
