// Stand-in for the Play Store side of billing: the product catalogue and the purchases the user
// owns. Nothing is owned unless a test's own call adds a purchase (addOwnedPurchase); the billing
// stand-in then reports it (purchase flow, purchase query) until the app consumes it.
package billing;

import com.android.billingclient.api.Purchase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayStore {

    /** Product id, title, formatted price; every product is a one-time ("inapp") product. */
    private static final String[][] CATALOGUE = {
        {"01", "Remove ads", "$2.99"},
        {"02", "Small bundle", "$1.99"},
        {"03", "Medium bundle", "$4.99"},
        {"04", "Large bundle", "$9.99"},
        {"05", "Huge bundle", "$19.99"},
        {"06", "240 coins", "$0.99"},
        {"07", "760 coins", "$2.99"},
        {"08", "1340 coins", "$4.99"},
        {"09", "2940 coins", "$9.99"},
        {"10", "6240 coins", "$19.99"},
        {"11", "13440 coins", "$39.99"},
    };

    private static final List<OwnedPurchase> owned = new ArrayList<>();
    private static int purchaseCount;

    private PlayStore() {
    }

    /** A test's own call: the user has paid for productId; the purchase is not acknowledged yet. */
    public static synchronized void addOwnedPurchase(String productId) {
        if (find(productId) == null) {
            throw new IllegalArgumentException("Unknown product " + productId);
        }
        purchaseCount++;
        owned.add(new OwnedPurchase(productId, "token-" + productId + "-" + purchaseCount));
    }

    /** A test's own call: the user owns nothing. */
    public static synchronized void clearOwnedPurchases() {
        owned.clear();
    }

    static ProductDetail details(String productId, String productType, String packageName) {
        String[] entry = find(productId);
        if (entry == null || !"inapp".equals(productType)) {
            return null;
        }
        return new ProductDetail(entry[0], entry[1], entry[2], packageName);
    }

    static synchronized List<Purchase> ownedPurchases() {
        List<Purchase> purchases = new ArrayList<>();
        for (OwnedPurchase purchase : owned) {
            purchases.add(purchase.toPurchase());
        }
        return purchases;
    }

    /** The owned purchase of productId that the app has not acknowledged or consumed, or null. */
    static synchronized Purchase unacknowledgedPurchase(String productId) {
        for (OwnedPurchase purchase : owned) {
            if (purchase.productId.equals(productId) && !purchase.acknowledged) {
                return purchase.toPurchase();
            }
        }
        return null;
    }

    static synchronized void acknowledge(String token) {
        for (OwnedPurchase purchase : owned) {
            if (purchase.token.equals(token)) {
                purchase.acknowledged = true;
            }
        }
    }

    static synchronized void consume(String token) {
        Iterator<OwnedPurchase> it = owned.iterator();
        while (it.hasNext()) {
            if (it.next().token.equals(token)) {
                it.remove();
            }
        }
    }

    private static String[] find(String productId) {
        for (String[] entry : CATALOGUE) {
            if (entry[0].equals(productId)) {
                return entry;
            }
        }
        return null;
    }

    private static final class OwnedPurchase {

        final String productId;
        final String token;
        boolean acknowledged;

        OwnedPurchase(String productId, String token) {
            this.productId = productId;
            this.token = token;
        }

        Purchase toPurchase() {
            try {
                JSONObject json = new JSONObject();
                json.put("productIds", new JSONArray().put(productId));
                json.put("purchaseToken", token);
                json.put("purchaseState", 0);
                json.put("acknowledged", acknowledged);
                return new Purchase(json.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
