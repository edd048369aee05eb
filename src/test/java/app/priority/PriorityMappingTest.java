package app.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import c1.d_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {

    @Test
    public void mapsEachPriorityToItsIntAndBack() {
        for (d_2 priority : d_2.values()) {
            assertEquals(priority, PriorityMapping.fromIntValue(PriorityMapping.toIntValue(priority)));
        }
        assertEquals(2, PriorityMapping.toIntValue(d_2.HIGHEST));
        assertEquals(d_2.VERY_LOW, PriorityMapping.fromIntValue(1));
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromIntValue(3));
    }
}
