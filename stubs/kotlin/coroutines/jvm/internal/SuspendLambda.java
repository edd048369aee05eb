// Stand-in for the Kotlin runtime's SuspendLambda: a suspend lambda's body; create(value,
// completion) makes the continuation that runs it for one call.
package kotlin.coroutines.jvm.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class SuspendLambda extends ContinuationImpl implements SuspendFunction {

    protected SuspendLambda(Continuation<Object> completion, CoroutineContext context) {
        super(completion, context);
    }

    public abstract Continuation<Object> create(Object value, Continuation<?> completion);
}
