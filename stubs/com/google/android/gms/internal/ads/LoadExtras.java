// Stand-in for the ads SDK's extra arguments of a load; the dispatcher does not keep them.
package com.google.android.gms.internal.ads;

public final class LoadExtras {
}
