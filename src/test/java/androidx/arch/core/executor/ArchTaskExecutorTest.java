/*
 * Checks the two executors. A task posted to the main thread waits in the looper's queue and runs
 * on the main thread, and the disk executor runs its work on a thread named arch_disk_io.
 */
package androidx.arch.core.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArchTaskExecutorTest {

    @Test
    public void postsToTheMainThreadLaterAndDelegatesToTheDiskPool() throws Exception {
        List<Thread> ran = new ArrayList<>();
        ArchTaskExecutor.getInstance().postToMainThread(() -> ran.add(Thread.currentThread()));
        // The task has only been queued. It runs when idle() drains the main looper's queue.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Looper.getMainLooper().getThread()), ran);

        CompletableFuture<Thread> worker = new CompletableFuture<>();
        // The future carries back the worker's thread, and the timed get makes the test fail
        // rather than hang if the task never runs.
        ArchTaskExecutor.sIOThreadExecutor.execute(() -> worker.complete(Thread.currentThread()));
        assertEquals("arch_disk_io", worker.get(5, TimeUnit.SECONDS).getName());
    }
}
