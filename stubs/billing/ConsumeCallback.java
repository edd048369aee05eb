// Stand-in for Play Billing's ConsumeResponseListener. The app's listeners ignore the answer, so
// the stand-in reports none.
package billing;

public interface ConsumeCallback {
}
