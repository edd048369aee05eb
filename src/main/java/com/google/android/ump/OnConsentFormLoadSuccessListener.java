/*
 * Callback handed the consent form once it has loaded.
 */
package com.google.android.ump;

import androidx.annotation.RecentlyNonNull;

public interface OnConsentFormLoadSuccessListener {

    void onConsentFormLoadSuccess(@RecentlyNonNull ConsentForm form);
}
