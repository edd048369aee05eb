// Stand-in for the ads SDK's settable future (Yk).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public final class Yk extends CompletableFuture<Object> {
}
