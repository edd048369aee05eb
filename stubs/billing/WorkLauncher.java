// Stand-in for Play Billing's client variant that is chosen when pending purchases are supported;
// it is the BillingClient stand-in.
package billing;

import android.content.Context;

import purchases.PendingPurchases;

public final class WorkLauncher extends BillingClient {

    public WorkLauncher(PendingPurchases pendingPurchases, Context context, PurchasesUpdatedListener listener) {
        super(pendingPurchases, context, listener);
    }

    public WorkLauncher(PendingPurchases pendingPurchases, Context context) {
        super(pendingPurchases, context);
    }
}
