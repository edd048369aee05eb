package app.ads.interstitial;

import app.callbacks.ActionCallbacks;

/**
 * Base class for the non-null callback that InterstitialAdLoader.load requires.
 */
public abstract class LoadCallback extends ActionCallbacks {
	
	public LoadCallback() {
		super(0);
	}
	
}
