/*
 * The context with no elements: get yields null for any key, minusKey and fold return the receiver
 * and the start value unchanged, and plus returns its argument, so empty plus c is c itself.
 */
package kotlin.coroutines;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;

/**
 * The empty context. ContextAccumulator and foldPlus compare against INSTANCE by reference.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
   public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

   @Override
   public final <E extends Element> E get(Key<E> key) {
      // A null key is rejected here, even though every other key gets null.
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   @Override
   public final CoroutineContext minusKey(Key<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this;
   }

   @Override
   public final int hashCode() {
      // A fixed zero; equals is not overridden, so equality stays identity.
      return 0;
   }

   @Override
   public final <R> R fold(R start, Function2<? super R, ? super Element, ? extends R> operation) {
      return start;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return context;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }
}
