package eligibility;

public final class CompatibilityState {

    public final boolean enabled;
    public final CompatibilityResult compatibility;

    /**
     * Copies both fields, so later changes to the builder do not reach this state.
     */
    public CompatibilityState(StateBuilder builder) {
        enabled = builder.enabled;
        compatibility = builder.compatibility;
    }

    public static final class StateBuilder {
        public boolean enabled;
        public CompatibilityResult compatibility;
    }
}
