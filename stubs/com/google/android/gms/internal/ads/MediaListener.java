// Stand-in for the ads SDK's media listener, only held by the dispatcher.
package com.google.android.gms.internal.ads;

public class MediaListener {
}
