// Stand-in for the ads SDK's media player interface (E40).
package com.google.android.gms.internal.ads;

public interface MediaPlayer {
}
