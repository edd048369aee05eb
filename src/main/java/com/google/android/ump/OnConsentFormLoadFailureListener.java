/*
 * Callback told that a consent form failed to load, with the error.
 */
package com.google.android.ump;

import androidx.annotation.RecentlyNonNull;

public interface OnConsentFormLoadFailureListener {

    void onConsentFormLoadFailure(@RecentlyNonNull FormError wrapper);
}
