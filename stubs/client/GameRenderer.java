// Stand-in for the ads SDK's remote-module loader: forContext(context) gives the loader and
// load(className) makes an instance of a class from the SDK's separately installed module. No
// such module is installed here, so load always fails.
package client;

import android.content.Context;

public final class GameRenderer {

    public final Context context;

    private GameRenderer(Context context) {
        this.context = context;
    }

    public static GameRenderer forContext(Context context) {
        return new GameRenderer(context);
    }

    public Object load(String className) throws ClassNotFoundException {
        throw new ClassNotFoundException("No ads module installed to load " + className);
    }
}
