// Stand-in for the ads SDK's media source; the dispatcher does not keep it.
package com.google.android.gms.internal.ads;

public final class MediaSource {
}
