/*
 * Checks that every StyleableIds array lists its ids in strictly ascending order; a repeated id
 * fails too, because each neighbouring pair must strictly increase.
 */
package app.res;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StyleableIdsTest {

    /** Styled-attribute lookups need each array's ids in ascending order. */
    @Test
    public void everyArrayIsSorted() {
        for (int[] ids : new int[][] {StyleableIds.frameAttrs, StyleableIds.mainAttrs, StyleableIds.paddingAttrs,
                StyleableIds.shadowAttrs, StyleableIds.textAttrs}) {
            for (int i = 1; i < ids.length; i++) {
                assertTrue(ids[i - 1] < ids[i]);
            }
        }
    }
}
