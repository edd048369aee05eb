package arch.lifecycle;

import D2.l_2;

import arch.lifecycle.CoroutineContext.Element;
import arch.lifecycle.CoroutineContext.Key;

public abstract class AbstractContextKey<B extends Element, E extends B> implements Key<E> {

   public final l_2<Element, E> transform;
   public final Key<?> topmostKey;

   public final E tryCast(Element element) {
      E2.f_2.e(element, "element");
      return this.transform.e(element);
   }

   public AbstractContextKey(Key<B> baseKey, l_2<? super Element, ? extends E> safeCast) {
      super();
      E2.f_2.e(baseKey, "baseKey");
      this.transform = (l_2<Element, E>) (l_2) safeCast;
      // Derived keys point at the root of their base chain, so a key built on another derived key
      // shares the same topmost key.
      this.topmostKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey<?, ?>) baseKey).topmostKey : baseKey;
   }
}
