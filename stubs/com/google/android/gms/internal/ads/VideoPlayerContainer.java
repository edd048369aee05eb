// Stand-in for the ads SDK's video player container: player holds the player view (a
// VideoPlayerView) or null.
package com.google.android.gms.internal.ads;

public final class VideoPlayerContainer {

    public Object player;
}
