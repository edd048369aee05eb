// Stand-in for the ads SDK's out-of-context tester binder interface (IOutOfContextTester) that
// OutOfContextTesterProxy.queryTester returns; its calls are not known to the callers.
package app.ads.ipc;

import android.os.IInterface;

public interface IOutOfContextTester extends IInterface {
}
