package arch.lifecycle;

import D2.p_2;

import java.io.Serializable;

/**
 * The empty context. ContextAccumulator and foldPlus compare against instance by reference.
 */
public final class EmptyContext implements CoroutineContext, Serializable {
   public static final EmptyContext instance = new EmptyContext();

   @Override
   public final <E extends Element> E get(Key<E> key) {
      E2.f_2.e(key, "key");
      return null;
   }

   @Override
   public final CoroutineContext minusKey(Key<?> key) {
      E2.f_2.e(key, "key");
      return this;
   }

   @Override
   public final int hashCode() {
      // Every empty context hashes to 0.
      return 0;
   }

   @Override
   public final <R> R fold(R start, p_2<? super R, ? super Element, ? extends R> operation) {
      return start;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      E2.f_2.e(context, "context");
      // Empty plus any context is that context.
      return context;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }
}
