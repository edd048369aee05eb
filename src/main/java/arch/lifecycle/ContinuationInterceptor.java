package arch.lifecycle;

import O2.g_2;
import y2.c_2;

public interface ContinuationInterceptor extends CoroutineContext.Element {
   g_2 interceptContinuation(c_2 continuation);

   void releaseContinuation(Continuation<?> continuation);

   final class InterceptorKey implements CoroutineContext.Key<ContinuationInterceptor> {
      /**
       * ContextAccumulator uses this shared key to find the interceptor and move it to the
       * outside.
       */
      public static final ContinuationInterceptor.InterceptorKey instance = new ContinuationInterceptor.InterceptorKey();
   }
}
