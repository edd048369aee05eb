// Stand-in for Play Billing's purchase query task: it hands the purchases the user owns (from
// billing.PlayStore) to the listener.
package tasks;

import billing.BillingClient;
import billing.PurchasesResponseListener;

import java.util.concurrent.Callable;

public final class BillingRunnable implements Callable<Void> {

    private final BillingClient client;
    private final PurchasesResponseListener listener;

    public BillingRunnable(BillingClient client, PurchasesResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.deliver(client.ownedPurchases());
        return null;
    }
}
