/*
 * A coroutine context element that is also a one-element context: it keeps the key it was given,
 * passes get, minusKey and plus to ElementFunctions together with itself, and folds by calling the
 * operation once on the initial value and itself.
 */
package kotlin.coroutines;

import kotlin.jvm.functions.Function2;

public abstract class AbstractCoroutineContextElement implements CoroutineContext.Element {
   public final Key<?> key;

   public AbstractCoroutineContextElement(Key<?> key) {
      super();
      this.key = key;
   }

   @Override
   public <E extends Element> E get(Key<E> key) {
      return ElementFunctions.getPolymorphicElement(this, key);
   }

   @Override
   public CoroutineContext minusKey(Key<?> key) {
      return ElementFunctions.minusKeyOf(this, key);
   }

   @Override
   public final Key<?> getKey() {
      return this.key;
   }

   @Override
   public final <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
      return operation.invoke(initial, this);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return ElementFunctions.plusContext(this, context);
   }
}
