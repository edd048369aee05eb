/*
 * A key for an element subtype that is tied to a base key: tryCast narrows an element through the
 * given safeCast function, and topmostKey holds the root of the chain of base keys.
 */
package kotlin.coroutines;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

public abstract class AbstractCoroutineContextKey<B extends Element, E extends B> implements Key<E> {

   public final Function1<Element, E> safeCast;
   public final Key<?> topmostKey;

   public final E tryCast(Element element) {
      Intrinsics.checkNotNullParameter(element, "element");
      return this.safeCast.invoke(element);
   }

   public AbstractCoroutineContextKey(Key<B> baseKey, Function1<? super Element, ? extends E> safeCast) {
      super();
      Intrinsics.checkNotNullParameter(baseKey, "baseKey");
      this.safeCast = (Function1<Element, E>) (Function1) safeCast;
      // A key built on B, where B is built on the plain key A, gets A here; a plain base key is
      // itself the top.
      this.topmostKey = baseKey instanceof AbstractCoroutineContextKey ? ((AbstractCoroutineContextKey<?, ?>) baseKey).topmostKey : baseKey;
   }
}
