package eligibility;

import androidx.annotation.RecentlyNonNull;

/**
 * Holds one package name as given, with no checks on it.
 */
public final class PackageWrapper {

    public final String packageName;

    public PackageWrapper(@RecentlyNonNull String packageName) {
        this.packageName = packageName;
    }
}
