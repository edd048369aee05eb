package arch.lifecycle;

import D2.p_2;

/**
 * A context of two or more elements: element plus the rest of the context. ContextAccumulator
 * builds these with the newest element (or the interceptor) first.
 */
public final class CombinedContext implements CoroutineContext {
    public final Element element;
    public final CoroutineContext rest;

    public CombinedContext(Element element, CoroutineContext rest) {
        this.element = element;
        this.rest = rest;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        E found = element.get(key);
        return found != null ? found : rest.get(key);
    }

    @Override
    public <R> R fold(R initial, p_2<? super R, ? super Element, ? extends R> operation) {
        // The rest is folded first, so elements come in the order they were added.
        return operation.d(rest.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        if (element.get(key) != null) {
            return rest;
        }
        CoroutineContext newRest = rest.minusKey(key);
        if (newRest == rest) {
            return this;
        }
        return newRest == EmptyContext.instance ? element : new CombinedContext(element, newRest);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return ContextFolding.foldPlus(this, context);
    }
}
