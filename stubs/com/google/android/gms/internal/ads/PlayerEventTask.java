// Stand-in for the ads SDK's merged player task: kind 2 has the player (a VideoPlayerView) report
// that it is ready again.
package com.google.android.gms.internal.ads;

public final class PlayerEventTask implements Runnable {

    public final int kind;
    public final Object target;

    public PlayerEventTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((VideoPlayerView) target).reportEvent("canplay", new String[] {});
        }
    }
}
