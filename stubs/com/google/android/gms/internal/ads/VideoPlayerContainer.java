// Stand-in for the ads SDK's video player container (jl): y holds the player view (an ol) or null.
package com.google.android.gms.internal.ads;

public final class VideoPlayerContainer {

    public Object player;
}
