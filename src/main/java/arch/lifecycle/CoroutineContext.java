package arch.lifecycle;

import D2.p_2;

/**
 * A keyed set of elements. get looks one up, minusKey removes one, and plus merges another context
 * in.
 */
public interface CoroutineContext {
   <E extends Element> E get(Key<E> key);

   <R> R fold(R initial, p_2<? super R, ? super Element, ? extends R> operation);

   CoroutineContext minusKey(Key<?> key);

   CoroutineContext plus(CoroutineContext context);

   interface Element extends CoroutineContext {
      Key<?> getKey();

      final class ElementFunctions {
         public static CoroutineContext minusKeyOf(Element element, Key<?> key) {
            E2.f_2.e(key, "key");
            // A lone element that loses its own key becomes EmptyContext. Any other key leaves it
            // unchanged.
            return E2.f_2.a(element.getKey(), key) ? EmptyContext.instance : element;
         }

         public static <E extends Element> E getPolymorphicElement(Element element, Key<E> key) {
            E2.f_2.e(key, "key");
            // Returns null unless the key matches. The cast relies on the key's type parameter.
            return !E2.f_2.a(element.getKey(), key) ? null : (E) element;
         }

         public static CoroutineContext plusContext(Element element, CoroutineContext context) {
            E2.f_2.e(context, "context");
            return ContextFolding.foldPlus(element, context);
         }
      }
   }

   final class ContextFolding {
      public static CoroutineContext foldPlus(CoroutineContext base, CoroutineContext context) {
         E2.f_2.e(context, "context");
         // Adding EmptyContext returns base as is. Otherwise each element of context is folded
         // into base, and later elements replace same-key ones.
         return context != EmptyContext.instance ? (CoroutineContext) context.fold(base, ContextAccumulator.instance) : base;
      }
   }

   interface Key<E extends Element> {
   }
}
