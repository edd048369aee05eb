// Stand-in for the ads SDK's video player view (ol): n is its repeating position ticker (k: the
// ticker has stopped), c(event, params) reports a player event to the log.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.Arrays;

public class ol {

    public final Ticker n = new Ticker();

    public void c(String event, String[] params) {
        Log.d("Ads", "Video event " + event + " " + Arrays.toString(params));
    }

    /** Reports the position while playing; k marks it stopped. */
    public final class Ticker implements Runnable {
        public boolean k;

        @Override
        public void run() {
            if (!k) {
                c("timeupdate", new String[] {});
            }
        }
    }
}
