// Stand-in for the ads SDK's media player: sampleQueues its sample queues, loader its loader;
// release() releases the player (empties the queues).
package com.google.android.gms.internal.ads;

public final class MediaPlayerImpl implements MediaPlayer {

    public SampleQueue[] sampleQueues = new SampleQueue[0];
    public Object loader = new MediaLoader();

    public void release() {
        for (SampleQueue queue : sampleQueues) {
            queue.reset(false);
        }
    }
}
