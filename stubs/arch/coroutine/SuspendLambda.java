// Stand-in for the Kotlin runtime's SuspendLambda: a suspend lambda's body; create(value,
// completion) makes the continuation that runs it for one call.
package arch.coroutine;

import arch.lifecycle.Continuation;
import arch.lifecycle.CoroutineContext;
import util.coroutine.SuspendFunctionWrapper;

public abstract class SuspendLambda extends ContinuationImpl implements SuspendFunctionWrapper {

    protected SuspendLambda(Continuation<Object> completion, CoroutineContext context) {
        super(completion, context);
    }

    public abstract Continuation<Object> create(Object value, Continuation<?> completion);
}
