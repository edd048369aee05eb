// Stand-in for the Android support library's abstract TaskExecutor base.
// The int argument of its constructor is a marker left by the code shrinker; it carries no value.
package androidx.arch.core.executor;

public abstract class TaskExecutor {

    public TaskExecutor(int unused) {
    }
}
