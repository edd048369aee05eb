/*
 * Runs on its own thread: it sleeps 60 seconds, then reloads the rewarded ad on the activity's UI
 * thread. An interrupt during the sleep drops the retry.
 */
package app.consent;

public final class DelayedRewardedAdLoader implements Runnable {

    public final AdsConsentActivity activity;

    public DelayedRewardedAdLoader(AdsConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(60000);
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    AdsConsentActivity.loadRewardedAd(activity);
                }
            });
        } catch (InterruptedException e) {
            // Do nothing
        }
    }
}
