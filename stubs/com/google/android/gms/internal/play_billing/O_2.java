// Stand-in for Play Billing's internal immutable list type (obfuscated name O_2); S_2 is its
// implementation.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class O_2<E> extends AbstractList<E> {
}
