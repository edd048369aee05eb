/*
 * Runnable that starts loading an interstitial ad with the context, ad unit id, request and
 * callback captured at construction. Each run creates a fresh InterstitialLoader and hands it the
 * request's params together with the callback.
 */
package app.ads.interstitial;

import android.content.Context;

import com.google.android.gms.internal.ads.InterstitialLoader;
import com.google.android.gms.internal.ads.CrashReporter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class LoadTask implements Runnable {
	
	public final Context context;
	public final String adUnitId;
	public final AdRequest adRequest;
	public final InterstitialAdLoadCallback callback;
	
	public LoadTask(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
		this.context = context;
		this.adUnitId = adUnitId;
		this.adRequest = adRequest;
		this.callback = callback;
	}
	
	@Override
	public final void run(){
		Context context = this.context;
		String adUnitId = this.adUnitId;
		AdRequest adRequest = this.adRequest;
		InterstitialAdLoadCallback callback = this.callback;
		try {
			(new InterstitialLoader(context, adUnitId)).load(adRequest.params, callback);
		}
		
		catch(IllegalStateException ise){
			// Only IllegalStateException is caught and reported under the key
			// "InterstitialAd.load"; any other exception type propagates out of run.
			CrashReporter.getInstance(context).report("InterstitialAd.load", ise);
		}
	}
	
}
