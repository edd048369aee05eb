// Stand-in for the ads SDK's video player view: ticker is its repeating position ticker (stopped:
// the ticker has stopped), reportEvent(event, params) reports a player event to the log.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.Arrays;

public class VideoPlayerView {

    public final Ticker ticker = new Ticker();

    public void reportEvent(String event, String[] params) {
        Log.d("Ads", "Video event " + event + " " + Arrays.toString(params));
    }

    /** Reports the position while playing; stopped marks it stopped. */
    public final class Ticker implements Runnable {
        public boolean stopped;

        @Override
        public void run() {
            if (!stopped) {
                reportEvent("timeupdate", new String[] {});
            }
        }
    }
}
