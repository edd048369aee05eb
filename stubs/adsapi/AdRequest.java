// Stand-in for the ads SDK's AdRequest under the name the consent activity uses; it is
// app.ads.request.AdRequest.
package adsapi;

public final class AdRequest extends app.ads.request.AdRequest {

    public AdRequest(AdRequestBuilder builder) {
        super(builder);
    }
}
