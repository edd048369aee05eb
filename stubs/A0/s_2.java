// Stand-in for the engine's Android preferences (obfuscated name A0.s_2) over SharedPreferences:
// a is the SharedPreferences (read directly by the code), b the open editor (null when none).
// a() opens the editor, c/d put a boolean/int, b() flushes (applies) and closes it. prefs and
// preferences are second names some callers use for the same SharedPreferences as a.
package A0;

import android.content.SharedPreferences;

public class s_2 {
    public final SharedPreferences a;
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public SharedPreferences.Editor b;

    public s_2(SharedPreferences preferences) {
        a = preferences;
        prefs = preferences;
        this.preferences = preferences;
    }

    /** edit(): opens the editor if none is open. */
    public void a() {
        if (b == null) {
            b = a.edit();
        }
    }

    /** flush() */
    public void b() {
        if (b != null) {
            b.apply();
            b = null;
        }
    }

    /** putBoolean(key, value) */
    public s_2 c(String key, boolean value) {
        a();
        b.putBoolean(key, value);
        return this;
    }

    /** putInt(key, value): the same as d. */
    public s_2 putInt(String key, int value) {
        return d(key, value);
    }

    /** apply(): the same as b (flush). */
    public void apply() {
        b();
    }

    /** putString(key, value) */
    public s_2 putString(String key, String value) {
        a();
        b.putString(key, value);
        return this;
    }

    /** remove(key) */
    public void remove(String key) {
        a();
        b.remove(key);
    }

    /** flush(): the same as b. */
    public void flush() {
        b();
    }

    /** putInteger(key, value) */
    public s_2 d(String key, int value) {
        a();
        b.putInt(key, value);
        return this;
    }

    // Second names the code also uses.
    public s_2 putInteger(String key, int value) { return d(key, value); }
    public s_2 putBoolean(String key, boolean value) { return c(key, value); }
}
