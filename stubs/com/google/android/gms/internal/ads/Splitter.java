// Stand-in for the ads SDK's internal string splitter: strategy is its strategy (a
// FixedLengthSplitStrategy), which cuts a text into pieces.
package com.google.android.gms.internal.ads;

public final class Splitter {

    public final FixedLengthSplitStrategy strategy;

    public Splitter(FixedLengthSplitStrategy strategy) {
        this.strategy = strategy;
    }
}
