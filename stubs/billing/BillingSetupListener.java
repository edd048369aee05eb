// Stand-in for Play Billing's BillingClientStateListener: the result of startConnection.
package billing;

import com.android.billingclient.api.a_2;

public interface BillingSetupListener {
    void onBillingSetupResult(a_2 result);
}
