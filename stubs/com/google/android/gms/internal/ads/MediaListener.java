// Stand-in for the ads SDK's media listener (J_2), only held by the dispatcher.
package com.google.android.gms.internal.ads;

public class MediaListener {
}
