// Stand-in for Play Billing's internal immutable list (obfuscated name S_2): k = the empty list,
// p(list) = an unchangeable copy.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class S_2<E> extends O_2<E> {

    @SuppressWarnings("rawtypes")
    public static final S_2 k = new S_2<>(new Object[0]);

    private final Object[] elements;

    private S_2(Object[] elements) {
        this.elements = elements;
    }

    public static <E> S_2<E> p(List<? extends E> list) {
        return new S_2<>(list.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
