// Stand-in for Play Billing's BillingClient.Builder as PurchaseActivity fills it.
package billing;

import android.content.Context;

import purchases.PendingPurchases;

public final class BillingClientBuilder {

    private BillingClientBuilder() {
    }

    public static final class Builder {

        public final Context context;
        public PendingPurchases pendingPurchases;
        public PurchasesUpdatedListener listener;

        /**
         * A null context is accepted; Play Billing's build() rejects it.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public boolean isPendingSupported() {
            return pendingPurchases != null;
        }
    }
}
