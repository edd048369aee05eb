package eligibility;

import androidx.annotation.RecentlyNonNull;

/**
 * Callback that is handed a ConsentForm once a result exists.
 */
public interface ResultListener {

    void onResult(@RecentlyNonNull ConsentForm form);
}
