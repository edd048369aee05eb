// Stand-in for the engine's Android application, the type of Gdx.app: getPreferences() gives the
// game's preferences (their name is fixed when it is made),
// log(tag, message) logs.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.util.Log;

public class AndroidApplication {
    private final Context context;
    private final String preferencesName;

    public AndroidApplication(Context context, String preferencesName) {
        this.context = context;
        this.preferencesName = preferencesName;
    }

    /** getPreferences(name) */
    public AndroidPreferences getPreferences() {
        return new AndroidPreferences(context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE));
    }

    /** log(tag, message) */
    public void log(String tag, String message) {
        Log.i(tag, message);
    }
}
