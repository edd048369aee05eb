// Stand-in for Play Billing's PurchasesUpdatedListener: the outcome of a purchase flow.
package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchaseUpdate(a_2 result, List<Purchase> purchases);
}
