package kotlin.coroutines;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

/**
 * A keyed set of elements. get looks one up, minusKey removes one, and plus merges another context
 * in.
 */
public interface CoroutineContext {
   <E extends Element> E get(Key<E> key);

   <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

   CoroutineContext minusKey(Key<?> key);

   CoroutineContext plus(CoroutineContext context);

   interface Element extends CoroutineContext {
      Key<?> getKey();

      final class ElementFunctions {
         public static CoroutineContext minusKeyOf(Element element, Key<?> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // A lone element that loses its own key becomes EmptyCoroutineContext. Any other key leaves it
            // unchanged.
            return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
         }

         public static <E extends Element> E getPolymorphicElement(Element element, Key<E> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Returns null unless the key matches. The cast relies on the key's type parameter.
            return !Intrinsics.areEqual(element.getKey(), key) ? null : (E) element;
         }

         public static CoroutineContext plusContext(Element element, CoroutineContext context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return ContextFolding.foldPlus(element, context);
         }
      }
   }

   final class ContextFolding {
      public static CoroutineContext foldPlus(CoroutineContext base, CoroutineContext context) {
         Intrinsics.checkNotNullParameter(context, "context");
         // Adding EmptyCoroutineContext returns base as is. Otherwise each element of context is folded
         // into base, and later elements replace same-key ones.
         return context != EmptyCoroutineContext.INSTANCE ? context.fold(base, ContextAccumulator.instance) : base;
      }
   }

   interface Key<E extends Element> {
   }
}
