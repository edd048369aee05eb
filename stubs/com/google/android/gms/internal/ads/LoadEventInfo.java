// Stand-in for the ads SDK's media load event, handed through unread.
package com.google.android.gms.internal.ads;

public final class LoadEventInfo {
}
