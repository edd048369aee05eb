// Stand-in for the ads SDK's remote-module loader: forContext(context) gives the loader and
// load(className) makes an instance of a class from the SDK's separately installed module. No
// such module is installed here, so load always fails.
package client;

import android.content.Context;

public final class RemoteModuleLoader {

    public final Context context;

    private RemoteModuleLoader(Context context) {
        this.context = context;
    }

    public static RemoteModuleLoader forContext(Context context) {
        return new RemoteModuleLoader(context);
    }

    public Object load(String className) throws ClassNotFoundException {
        throw new ClassNotFoundException("No ads module installed to load " + className);
    }
}
