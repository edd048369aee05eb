// Stand-in for the engine's Android application configuration, which the launcher hands to
// BaseActivity.initialize: enabled is the launcher's wheel flag; this backend reads no setting.
package setup;

public class WheelConfig {
    public boolean enabled;
}
