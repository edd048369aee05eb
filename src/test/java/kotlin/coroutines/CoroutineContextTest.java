/*
 * Checks how CoroutineContext combines elements. plus replaces an element that has the same key
 * and keeps the interceptor as the CombinedContext's outer element. minusKey drops one key, and
 * the empty context leaves the other side unchanged on either side of plus.
 */
package kotlin.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import org.junit.Test;

public class CoroutineContextTest {

    /**
     * An element that carries only a label, so tests can make elements under any key.
     */
    static final class Named extends AbstractCoroutineContextElement {
        final String name;

        Named(Key<?> key, String name) {
            super(key);
            this.name = name;
        }
    }

    /**
     * Passes each continuation through unchanged and releases nothing; the test needs only its
     * key.
     */
    static final class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        Interceptor() {
            super(ContinuationInterceptor.InterceptorKey.instance);
        }

        @Override
        public Continuation<?> interceptContinuation(Continuation<?> continuation) {
            return continuation;
        }

        @Override
        public void releaseContinuation(Continuation<?> continuation) {
        }
    }

    static final Key<Named> JOB = new Key<Named>() {};
    static final Key<Named> NAME = new Key<Named>() {};

    static String names(CoroutineContext context) {
        return context.fold("", (String acc, Element element) ->
                acc + (element instanceof Named ? ((Named) element).name : "I"));
    }

    @Test
    public void plusReplacesSameKeyKeepsInterceptorOutermostAndMinusKeyRemoves() {
        Named job = new Named(JOB, "job");
        Interceptor interceptor = new Interceptor();
        CoroutineContext context = job.plus(interceptor).plus(new Named(NAME, "a")).plus(new Named(NAME, "b"));

        assertSame(job, context.get(JOB));
        assertEquals("b", context.get(NAME).name);
        assertSame(interceptor, context.get(ContinuationInterceptor.InterceptorKey.instance));
        assertSame(interceptor, ((CombinedContext) context).element);
        assertEquals("jobbI", names(context));

        CoroutineContext withoutName = context.minusKey(NAME);
        assertNull(withoutName.get(NAME));
        assertEquals("jobI", names(withoutName));
        assertSame(EmptyCoroutineContext.INSTANCE, job.minusKey(JOB));
        assertSame(job, EmptyCoroutineContext.INSTANCE.plus(job));
        assertSame(context, context.plus(EmptyCoroutineContext.INSTANCE));
    }
}
