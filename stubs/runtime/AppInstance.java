// Stand-in for the ads SDK's internal singleton of runtime services, as far as the dispatcher uses
// them: the usage reporting (getReporter()) and the task runner.
package runtime;

import com.google.android.gms.internal.ads.BackgroundWorker;
import com.google.android.gms.internal.ads.UsageReporter;

public final class AppInstance {

    public static final AppInstance instance = new AppInstance();

    public final Reporting reporting = new Reporting();
    public final Runner runner = new Runner();

    private AppInstance() {
    }

    public static final class Reporting {
        private final UsageReporter reporter = new UsageReporter("0", "https://localhost/report");

        public UsageReporter getReporter() {
            return reporter;
        }
    }

    /** Hands tasks to the SDK's worker thread. */
    public static final class Runner {
        public void execute(Runnable task) {
            BackgroundWorker.run(task);
        }
    }
}
