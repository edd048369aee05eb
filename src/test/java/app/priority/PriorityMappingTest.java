/*
 * Checks PriorityMapping's conversion between datatransport Priority values and ints. Every enum
 * value survives a round trip through toIntValue and fromIntValue, two known pairs are pinned, and
 * an int with no mapped priority is rejected.
 */
package app.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.datatransport.Priority;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {

    @Test
    public void mapsEachPriorityToItsIntAndBack() {
        for (Priority priority : Priority.values()) {
            assertEquals(priority, PriorityMapping.fromIntValue(PriorityMapping.toIntValue(priority)));
        }
        assertEquals(2, PriorityMapping.toIntValue(Priority.HIGHEST));
        assertEquals(Priority.VERY_LOW, PriorityMapping.fromIntValue(1));
        // 3 maps to no priority here, so fromIntValue must throw IllegalArgumentException rather
        // than return a fallback.
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromIntValue(3));
    }
}
