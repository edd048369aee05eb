// Stand-in for the ads SDK's AdRequest under the name the consent activity uses; it is
// app.ads.request.AdRequest.
package adsapi;

public final class AdRequest extends com.google.android.gms.ads.AdRequest {

    public AdRequest(Builder builder) {
        super(builder);
    }
}
