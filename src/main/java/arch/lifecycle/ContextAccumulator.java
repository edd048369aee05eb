package arch.lifecycle;

import D2.p_2;

import arch.lifecycle.CoroutineContext.Element;

/**
 * Fold step behind plus. It adds one element to the accumulated context and replaces any element
 * with the same key. Example: acc holds A and interceptor I, and B is added; the result is
 * CombinedContext(I, CombinedContext(B, A)).
 */
public final class ContextAccumulator extends E2.g_2 implements p_2 {
   public static final ContextAccumulator instance = new ContextAccumulator(2);

   @Override
   public final Object d(Object accumulated, Object item) {
      CoroutineContext acc = (CoroutineContext) accumulated;
      Element argument = (Element) item;
      CoroutineContext result = argument;
      E2.f_2.e(acc, "acc");
      E2.f_2.e(result, "element");
      // The key is removed first so that a later element overrides an earlier one with the same
      // key.
      CoroutineContext remaining = acc.minusKey(argument.getKey());
      EmptyContext empty = EmptyContext.instance;
      // If nothing remains, the element alone becomes the result.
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

   /**
    * Arity 2: the accumulated context and the element being added.
    */
   public ContextAccumulator(int arity) {
      super(arity);
   }
}
