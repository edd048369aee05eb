/*
 * Loads interstitial ads and declares what a loaded ad offers. load checks its arguments and that
 * it runs on the main thread, then sets up the flag registry. When both background-loading flags
 * are on, it hands a LoadTask to the background executor; otherwise it loads on the calling thread
 * through an InterstitialLoader. The abstract methods cover response info, immersive mode, showing
 * over an activity and the full-screen callback.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.common.internal.Preconditions;

import app.executors.AdExecutors;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.InterstitialLoader;
import com.google.android.gms.internal.ads.FlagRegistry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ResponseInfo;

import app.ads.ipc.AdsConfig;
import app.ads.interstitial.LoadTask;

public abstract class InterstitialAd {

	public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
		
		Preconditions.checkNotNull(context, "Context cannot be null.");
		Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
		Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
		Preconditions.checkNotNull(callback, "LoadCallback cannot be null.");
		// The null checks come first, so a null argument fails before the thread is checked.
		Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
		
		// Runs before either flag below is read.
		FlagRegistry.initialize(context);
		
		// The background path needs both flags true; if either is false, the load falls through to
		// the direct path.
		if(((Boolean)Flag.INTERSTITIAL_BACKGROUND_LOADING.get()).booleanValue()){
			if(((Boolean)AdsConfig.instance.flags.get(FlagRegistry.INTERSTITIAL_LOAD_ON_BACKGROUND_EXECUTOR)).booleanValue()){
				AdExecutors.background.execute(new LoadTask(context, adUnitId, adRequest, callback));
				// Without this return the direct load below would also run.
				return;
			}
		}
		
		(new InterstitialLoader(context, adUnitId)).load(adRequest.params, callback);
		
	}
	
	public abstract ResponseInfo getResponseInfo();
	
	public abstract void setImmersiveMode(boolean immersiveMode);
	
	public abstract void show(Activity activity);
	
	public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
	
}
