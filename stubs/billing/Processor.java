// Stand-in for Play Billing's ProductDetailsResponseListener.
package billing;

import com.android.billingclient.api.a_2;

import java.util.ArrayList;

public interface Processor {
    void process(a_2 result, ArrayList productDetails);
}
