/*
 * Checks two things about HashLinkedMap: putting an existing key returns the old value, and
 * removing entries during iteration skips a removed entry not yet reached while still continuing
 * past a removed current one.
 */
package util.linked;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class LinkedMapTest {

    @Test
    public void iterationSurvivesRemovalOfVisitedAndUpcomingEntries() {
        HashLinkedMap<String, Integer> map = new HashLinkedMap<>();
        for (String key : new String[] {"a", "b", "c", "d"}) {
            // Each value is the key's letter offset: a=0, b=1, c=2, d=3.
            map.put(key, key.charAt(0) - 'a');
        }
        // The replaced value 1 is returned. b now maps to 9 until it is removed while a is being
        // visited.
        assertEquals(Integer.valueOf(1), map.put("b", 9));
        List<String> seen = new ArrayList<>();
        Iterator<Map.Entry<String, Integer>> it = map.iterator();
        while (it.hasNext()) {
            String key = it.next().getKey();
            seen.add(key);
            if (key.equals("a")) {
                map.remove("b");
            }
            if (key.equals("c")) {
                map.remove("c");
            }
        }
        assertEquals(List.of("a", "c", "d"), seen);
        assertEquals("[a=0, d=3]", map.toString());
        assertEquals(2, map.size);
    }
}
