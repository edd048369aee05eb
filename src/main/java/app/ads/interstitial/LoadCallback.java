package app.ads.interstitial;

/**
 * Base class for the non-null callback that InterstitialAdLoader.load requires.
 */
public abstract class LoadCallback extends AdLoadCallback {
	
	public LoadCallback() {
	}
	
}
