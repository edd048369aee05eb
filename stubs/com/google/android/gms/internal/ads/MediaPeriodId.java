// Stand-in for the ads SDK's media period id, handed through unread.
package com.google.android.gms.internal.ads;

public final class MediaPeriodId {
}
