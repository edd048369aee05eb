// Stand-in for the engine's Android preferences over SharedPreferences:
// sharedPrefs is the SharedPreferences (read directly by the code), editor the open editor (null
// when none). edit() opens the editor, putBoolean/putInteger put a boolean/int, flush() flushes
// (applies) and closes it. prefs and preferences are second names some callers use for the same
// SharedPreferences as sharedPrefs.
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

public class AndroidPreferences {
    public final SharedPreferences sharedPrefs;
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public AndroidPreferences(SharedPreferences preferences) {
        sharedPrefs = preferences;
        prefs = preferences;
        this.preferences = preferences;
    }

    /** edit(): opens the editor if none is open. */
    public void edit() {
        if (editor == null) {
            editor = sharedPrefs.edit();
        }
    }

    /** flush() */
    public void flush() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    /** putBoolean(key, value) */
    public AndroidPreferences putBoolean(String key, boolean value) {
        edit();
        editor.putBoolean(key, value);
        return this;
    }

    /** putString(key, value) */
    public AndroidPreferences putString(String key, String value) {
        edit();
        editor.putString(key, value);
        return this;
    }

    /** remove(key) */
    public void remove(String key) {
        edit();
        editor.remove(key);
    }

    /** putInteger(key, value) */
    public AndroidPreferences putInteger(String key, int value) {
        edit();
        editor.putInt(key, value);
        return this;
    }
}
