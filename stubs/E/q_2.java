// Stand-in for the Android support library's abstract TaskExecutor base (obfuscated name E.q_2).
// The int argument of its constructor is a marker left by the code shrinker; it carries no value.
package E;

public abstract class q_2 {

    public q_2(int unused) {
    }
}
