package eligibility;

import androidx.annotation.RecentlyNonNull;

/**
 * Callback that receives a package name wrapped in PackageWrapper.
 */
public interface PackageListener {

    void onPackageName(@RecentlyNonNull PackageWrapper wrapper);
}
