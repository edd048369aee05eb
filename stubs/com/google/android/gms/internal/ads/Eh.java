// Stand-in for Play Billing's timeout handler (the shrinker merged it into the ads package under
// the name Eh and picks its job by kind). Kind 7: the purchase query timed out, so the listener
// gets the empty list.
package com.google.android.gms.internal.ads;

import billing.BillingClient;
import billing.PurchasesResponseListener;

import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.l0_2;

public final class Eh implements Runnable {

    private final int kind;
    private final BillingClient client;
    private final PurchasesResponseListener listener;

    public Eh(int kind, BillingClient client, PurchasesResponseListener listener) {
        this.kind = kind;
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (kind != 7) {
            throw new IllegalArgumentException("Unknown timeout kind " + kind);
        }
        client.logError(24, 9, b_2.SERVICE_TIMEOUT);
        listener.deliver(l0_2.n);
    }
}
