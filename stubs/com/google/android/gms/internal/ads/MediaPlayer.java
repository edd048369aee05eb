// Stand-in for the ads SDK's media player interface.
package com.google.android.gms.internal.ads;

public interface MediaPlayer {
}
