package ads.support;

/** Maps a value from one range onto another. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /**
     * The value moved linearly from [fromStart, fromEnd] to [toStart, toEnd]; for example 0.75 in
     * [0.5, 1] onto [1, 0] gives 0.5. Values outside the range are extrapolated.
     */
    public static float interpolate(float value, float fromStart, float fromEnd, float toStart, float toEnd) {
        return toStart + (value - fromStart) / (fromEnd - fromStart) * (toEnd - toStart);
    }
}
