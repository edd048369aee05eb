/*
 * A context element that can wrap one Continuation in another and later release it.
 * InterceptorKey.instance is the shared key that ContextAccumulator uses to find the interceptor
 * and move it.
 */
package kotlin.coroutines;

public interface ContinuationInterceptor extends CoroutineContext.Element {
   Continuation<?> interceptContinuation(Continuation<?> continuation);

   void releaseContinuation(Continuation<?> continuation);

   final class InterceptorKey implements CoroutineContext.Key<ContinuationInterceptor> {
      public static final ContinuationInterceptor.InterceptorKey instance = new ContinuationInterceptor.InterceptorKey();
   }
}
