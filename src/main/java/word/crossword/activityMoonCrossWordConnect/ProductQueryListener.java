/*
 * Handles the product details requested by PurchaseActivity.onBillingSetupResult, walking them
 * until the remove-ads product id turns up and stopping there.
 */
package word.crossword.activityMoonCrossWordConnect;

import com.android.billingclient.api.a_2;

import java.util.ArrayList;
import java.util.Iterator;

import billing.ProductDetail;
import billing.Processor;

public final class ProductQueryListener implements Processor {
	public final PurchaseActivity activity;

	@Override
	public final void process(a_2 result, ArrayList productDetails) {
		Iterator it = productDetails.iterator();
		while (it.hasNext()) {
			ProductDetail productDetail = (ProductDetail) it.next();

			String productId = productDetail.productId;
			PurchaseActivity purchaseActivity = activity;
			if (productId.equals(purchaseActivity.getString(R.string.remove_ads))) {
				// The remove-ads details are read but not stored anywhere
				PurchaseActivity.PurchaseHandler purchaseHandler = purchaseActivity.purchaseHandler;
				String productName = productDetail.getDetails().title;
				break;
			}
		}
	}

    public ProductQueryListener(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }
}
