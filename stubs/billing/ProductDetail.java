// Stand-in for Play Billing's ProductDetails under the names PurchaseActivity reads: productId,
// price (formatted) and getDetails().title. It is u0.g_2, which the shop's purchase flow reads.
// getDetails() is the one-time purchase offer; its title is the text of the shop card's buy
// button, the formatted price.
package billing;

import u0.g_2;

public final class ProductDetail extends g_2 {

    public final String productId;
    public final String price;
    private final Details details;

    ProductDetail(String productId, String title, String price, String packageName) {
        super(productId, packageName, "offer-" + productId);
        this.productId = productId;
        this.price = price;
        this.details = new Details(price);
    }

    public Details getDetails() {
        return details;
    }

    public static final class Details {

        public final String title;

        Details(String title) {
            this.title = title;
        }
    }
}
