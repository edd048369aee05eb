/*
 * A load callback for interstitial ads that adds nothing to AdLoadCallback.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback {
	
	public InterstitialAdLoadCallback() {
	}
	
}
