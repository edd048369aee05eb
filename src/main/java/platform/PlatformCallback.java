package platform;

import java.util.List;

import android.app.Activity;

import billing.PurchasesResponseListener;
import com.android.billingclient.api.Purchase;
import word.crossword.activityMoonCrossWordConnect.AndroidLauncherMoonWordConnect;
import word.crossword.activityMoonCrossWordConnect.PurchaseActivity;

/**
 * Two jobs under one name, told apart by kind: the launcher's platform holder (no-argument form,
 * kind 0, holding the activity) and the billing answer to a purchases query (kind 2), which hands
 * the owned purchases to the purchase activity.
 */
public final class PlatformCallback implements PurchasesResponseListener {
    public final int kind;
    public Activity activity;
    public final PurchaseActivity owner;

    public PlatformCallback() {
        kind = 0;
        owner = null;
    }

    public PlatformCallback(int kind, PurchaseActivity owner) {
        this.kind = kind;
        this.owner = owner;
        activity = owner;
    }

    /** The loading screen is about to show: the banner stays hidden while it loads. */
    public void prepare() {
        ((AndroidLauncherMoonWordConnect) activity).hideAd();
    }

    /** The title screen shows: the banner comes back, unless ads were bought away. */
    public void refresh() {
        AndroidLauncherMoonWordConnect launcher = (AndroidLauncherMoonWordConnect) activity;
        if (launcher.purchaseHandler == null || !launcher.purchaseHandler.hasPurchased) {
            launcher.showAd();
        }
    }

    @Override
    public void deliver(List<Purchase> purchases) {
        if (kind == 2) {
            owner.handlePurchases(purchases);
        }
    }
}
