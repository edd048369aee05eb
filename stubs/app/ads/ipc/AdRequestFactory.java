// Stand-in for the ads SDK's internal request parcel factory: the request the loading service is
// sent, as a Bundle.
package app.ads.ipc;

import android.content.Context;
import android.os.Bundle;

public final class AdRequestFactory {

    private AdRequestFactory() {
    }

    public static Bundle create(Context context, AdRequestData data) {
        Bundle request = new Bundle();
        request.putString("package", context.getPackageName());
        request.putLong("created_at", data.createdAt);
        return request;
    }
}
