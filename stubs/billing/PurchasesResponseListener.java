// Stand-in for Play Billing's PurchasesResponseListener: the purchases the user owns (an empty
// list when they can't be queried). The app's platform.PlatformCallback (kind 2) is one.
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener {
    void deliver(List<Purchase> purchases);
}
