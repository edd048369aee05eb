// Stand-in for the engine's Gdx statics as the game names them (its app services): the game's
// preferences (Gdx.app.getPreferences, under the names its callers use), the log and an analytics
// log, all over Gdx, which the host activity sets before the game is created.
package core;

import android.util.Log;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidPreferences;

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
    public AndroidPreferences getPreferences() {
        return Gdx.app.getPreferences();
    }

    public AndroidPreferences preferences() {
        return getPreferences();
    }

    public AndroidPreferences getPreferenceEditor() {
        return getPreferences();
    }

    public AndroidPreferences storage() {
        return getPreferences();
    }

    /** Second name the code also uses. */
    public AndroidPreferences getStorage() {
        return getPreferences();
    }

    public void log(String tag, String message) {
        Gdx.app.log(tag, message);
    }

    /** The frame clock (Gdx.graphics). */
    public static final Clock clock = new Clock();
    /** The game's preferences (Gdx.app.getPreferences). */
    public static final Preferences preferences = new Preferences();

    public static final class Clock {
        public float getDeltaTime() {
            return Gdx.graphics.getDeltaTime();
        }

        /** The name the flicker uses for getDeltaTime(). */
        public float tick() {
            return getDeltaTime();
        }
    }

    public static final class Preferences {
        public AndroidPreferences edit() {
            return Gdx.app.getPreferences();
        }
    }

    /** Analytics events: logged only (there is no analytics service here). */
    public static final class Analytics {
        public void log(String event, String value) {
            Log.i("analytics", event + ": " + value);
        }
    }
}
