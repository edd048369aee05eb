// Stand-in for Play Billing's ProductDetails (obfuscated name g_2) as the shop's purchase flow
// reads it: c = product id, a() = the one-time offer (b = its offer token), h = subscription
// offers (none: every product is a one-time "inapp" product), d() = the app's package name.
// billing.ProductDetail is the same object under the names PurchaseActivity uses.
package u0;

import java.util.List;

public class g_2 {

    public final String c;
    public final List<Object> h = null;
    private final String packageName;
    private final OneTimeOffer offer;

    public g_2(String productId, String packageName, String offerToken) {
        this.c = productId;
        this.packageName = packageName;
        this.offer = new OneTimeOffer(offerToken);
    }

    public OneTimeOffer a() {
        return offer;
    }

    public String d() {
        return packageName;
    }

    public static final class OneTimeOffer {

        public final String b;

        OneTimeOffer(String offerToken) {
            this.b = offerToken;
        }
    }
}
