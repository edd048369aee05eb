// Stand-in for the Play services result-callback binder interface that ResultHandlerBase serves;
// its calls are not known to the callers.
package app.result;

import android.os.IInterface;

public interface ResultListener extends IInterface {
}
