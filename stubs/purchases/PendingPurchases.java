// Stand-in for Play Billing's PendingPurchasesParams: pending one-time purchases are supported.
package purchases;

public final class PendingPurchases {
}
