package app.priority;

import android.util.SparseArray;

import c1.d_2;

import java.util.HashMap;

public final class PriorityMapping {
    public static final HashMap<d_2, Integer> valueByPriority;
    public static final SparseArray<d_2> priorityByValue;

    static {
        valueByPriority = new HashMap<>();
        priorityByValue = new SparseArray<>();

        valueByPriority.put(d_2.DEFAULT, 0);
        valueByPriority.put(d_2.VERY_LOW, 1);
        valueByPriority.put(d_2.HIGHEST, 2);

        // HashMap iteration order is unspecified; SparseArray.append falls back to an ordered
        // insert when a key arrives out of order, so the reverse table stays sorted.
        for (d_2 priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    /**
     * Throws rather than returning a default, so a priority left out of the table above fails
     * loudly.
     */
    public static int toIntValue(d_2 priority) {
        Integer value = valueByPriority.get(priority);
        if (value == null) {
            throw new IllegalStateException(
                "PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * Only 0, 1 and 2 map back; any other stored int throws IllegalArgumentException.
     */
    public static d_2 fromIntValue(int value) {
        d_2 priority = priorityByValue.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
