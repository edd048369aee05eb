// Stand-in for the engine's Android application configuration, which the launcher hands to
// BaseActivity.initialize: enabled is the launcher's wheel flag; this backend reads no setting.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean enabled;
}
