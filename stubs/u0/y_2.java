// Stand-in for Play Billing's check of each product of a purchase flow (obfuscated name y_2):
// every entry must be present.
package u0;

import java.util.function.Consumer;

public final class y_2 implements Consumer<Object> {

    @Override
    public void accept(Object productDetailsParams) {
        if (productDetailsParams == null) {
            throw new NullPointerException("ProductDetailsParams cannot be null.");
        }
    }
}
