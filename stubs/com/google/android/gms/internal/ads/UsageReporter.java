// Stand-in for the ads SDK's usage reporter: sdkVersion is the SDK version, reportAddress the
// report address, reportedValues the values already reported; buildReportUrl(address, params)
// builds a report URL and sendReport(url, extra) sends it (with no server, to the log).
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.util.Log;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class UsageReporter {

    public final String sdkVersion;
    public final String reportAddress;
    public final Set<String> reportedValues = new HashSet<>();

    public UsageReporter(String sdkVersion, String address) {
        this.sdkVersion = sdkVersion;
        reportAddress = address;
    }

    public String buildReportUrl(String address, Map<?, ?> params) {
        Uri.Builder builder = Uri.parse(address).buildUpon();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            builder.appendQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }

    public void sendReport(String url, Object extra) {
        Log.i("Ads", "Report " + url);
    }
}
