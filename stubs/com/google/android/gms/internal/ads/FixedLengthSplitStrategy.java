// Stand-in for the ads SDK's internal fixed-length split strategy: iterator(splitter, text) gives
// the text's pieces of at most length characters, in order.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FixedLengthSplitStrategy {

    private final int length;

    public FixedLengthSplitStrategy(int length) {
        this.length = length;
    }

    public Iterator<String> iterator(Splitter splitter, CharSequence text) {
        List<String> pieces = new ArrayList<>();
        for (int start = 0; start < text.length(); start += length) {
            pieces.add(text.subSequence(start, Math.min(text.length(), start + length)).toString());
        }
        return pieces.iterator();
    }
}
