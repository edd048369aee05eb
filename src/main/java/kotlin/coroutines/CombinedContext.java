package kotlin.coroutines;

import kotlin.jvm.functions.Function2;

/**
 * A context of two or more elements: element plus the rest of the context. ContextAccumulator
 * builds these with the newest element (or the interceptor) first.
 */
public final class CombinedContext implements CoroutineContext {
    public final Element element;
    public final CoroutineContext left;

    public CombinedContext(Element element, CoroutineContext rest) {
        this.element = element;
        this.left = rest;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        // The rest is folded first, so elements come in the order they were added.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newRest = left.minusKey(key);
        if (newRest == left) {
            return this;
        }
        return newRest == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(element, newRest);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return ContextFolding.foldPlus(this, context);
    }
}
