package com.google.android.gms.internal.ads;

/** A pair of values, front and back (a confetti piece's two colours). */
public final class Pair {
    public final Object front;
    public final Object back;

    public Pair(Object front, Object back) {
        this.front = front;
        this.back = back;
    }
}
