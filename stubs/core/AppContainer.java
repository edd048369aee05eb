// Stand-in for the engine's Gdx statics as the game names them (its app services): the game's
// preferences (Gdx.app.getPreferences, under the names its callers use), the log and an analytics
// log, all over L2.C_2, which the host activity sets before the game is created.
package core;

import android.util.Log;

public final class AppContainer {
    public static final AppContainer instance = new AppContainer();
    /** The name some callers use for instance. */
    public static final AppContainer current = instance;
    /** And the name the spin wheel uses. */
    public static final AppContainer app = instance;
    public static final Analytics analytics = new Analytics();

    private AppContainer() {
    }

    /** The game's preferences. */
    public A0.s_2 getPreferences() {
        return L2.C_2.a.f();
    }

    public A0.s_2 preferences() {
        return getPreferences();
    }

    public A0.s_2 getPreferenceEditor() {
        return getPreferences();
    }

    public A0.s_2 storage() {
        return getPreferences();
    }

    /** Second name the code also uses. */
    public A0.s_2 getStorage() {
        return getPreferences();
    }

    public void log(String tag, String message) {
        L2.C_2.a.h(tag, message);
    }

    /** The frame clock (Gdx.graphics). */
    public static final Clock clock = new Clock();
    /** The game's preferences (Gdx.app.getPreferences). */
    public static final Preferences preferences = new Preferences();

    public static final class Clock {
        public float getDeltaTime() {
            return L2.C_2.b.c();
        }

        /** The name the flicker uses for getDeltaTime(). */
        public float tick() {
            return getDeltaTime();
        }
    }

    public static final class Preferences {
        public A0.s_2 edit() {
            return L2.C_2.a.f();
        }
    }

    /** Analytics events: logged only (there is no analytics service here). */
    public static final class Analytics {
        public void log(String event, String value) {
            Log.i("analytics", event + ": " + value);
        }
    }
}
