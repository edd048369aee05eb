// Stand-in for the consent SDK's (UMP) failure listener of a consent information update. The
// stand-in's update always succeeds (consentform.ConsentInformation), so nothing is ever reported
// to it.
package com.google.android.ump;

public final class OnConsentInfoUpdateFailureListener {
}
