// Stand-in for the ads SDK's internal tracker of views whose layout the SDK watches.
package com.google.android.gms.internal.ads;

public final class LayoutTracker {
}
