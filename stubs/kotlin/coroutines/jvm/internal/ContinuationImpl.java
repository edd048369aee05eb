// Stand-in for the Kotlin runtime's ContinuationImpl: a compiled suspend body with its context and
// the intercepted form of itself, made once by anim.tween.ParcelUtils.intercepted. resumeWith runs
// the body and hands its outcome to the completion.
package kotlin.coroutines.jvm.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationImpl implements Continuation<Object> {
    public final Continuation<Object> completion;
    public final CoroutineContext context;
    public Continuation<?> intercepted;

    protected ContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
        this.completion = completion;
        this.context = context;
    }

    protected abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
