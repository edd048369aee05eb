/*
 * The folding step that CoroutineContext.ContextFolding.foldPlus passes to fold: it takes the
 * context built so far and one element, and returns the context with that element added. Any
 * element with the same key is dropped first, so the new one replaces it. When nothing else
 * remains, the element alone is the result. Otherwise, if an interceptor is present, it is taken
 * out and put back around the rest, so it stays at the outer level.
 */
package kotlin.coroutines;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.internal.Lambda;

public final class ContextAccumulator extends Lambda implements Function2 {
   /**
    * A single shared instance; arity 2 matches the two arguments of invoke.
    */
   public static final ContextAccumulator instance = new ContextAccumulator(2);

   @Override
   public final Object invoke(Object accumulated, Object item) {
      CoroutineContext acc = (CoroutineContext) accumulated;
      Element argument = (Element) item;
      CoroutineContext result = argument;
      Intrinsics.checkNotNullParameter(acc, "acc");
      Intrinsics.checkNotNullParameter(result, "element");
      // Example: adding a new A to a context holding A and B leaves B as remaining, and the result
      // is the new A combined with B.
      CoroutineContext remaining = acc.minusKey(argument.getKey());
      EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
      if (remaining != empty) {
         // the interceptor, if present, is kept as the outermost element
         ContinuationInterceptor.InterceptorKey interceptorKey = ContinuationInterceptor.InterceptorKey.instance;
         ContinuationInterceptor interceptor = remaining.get(interceptorKey);
         if (interceptor == null) {
            result = new CombinedContext(argument, remaining);
         } else {
            CoroutineContext rest = remaining.minusKey(interceptorKey);
            if (rest == empty) {
               result = new CombinedContext(interceptor, result);
            } else {
               result = new CombinedContext(interceptor, new CombinedContext(argument, rest));
            }
         }
      }

      return result;
   }

   public ContextAccumulator(int arity) {
      super(arity);
   }
}
