// Stand-in for the protocol-buffer parse failure in the billing library (obfuscated name f2_2,
// InvalidProtocolBufferException). The int of the constructor is a shrinker marker and carries no
// value.
package com.google.android.gms.internal.play_billing;

import java.io.IOException;

public final class f2_2 extends IOException {

    public f2_2(String message, int unused) {
        super(message);
    }
}
