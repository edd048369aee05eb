// Stand-in for Play Billing's AcknowledgePurchaseParams: the token of the purchase to acknowledge.
package params;

public final class AcknowledgeParams {

    public String purchaseToken;
}
