/*
 * Translates between transport Priority values and small integer codes in both directions, using
 * two static tables filled once at class load. The forward HashMap is the source and the
 * SparseArray is derived from it. Both lookups throw on an unmapped value instead of returning a
 * default.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public final class PriorityMapping {
    public static final HashMap<Priority, Integer> valueByPriority;
    public static final SparseArray<Priority> priorityByValue;

    static {
        valueByPriority = new HashMap<>();
        priorityByValue = new SparseArray<>();

        // Codes 0, 1 and 2 must stay distinct, because the reverse table keeps only one Priority
        // per code.
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // Building the reverse table from the forward map keeps the two tables inverse. HashMap
        // key order is unspecified, and SparseArray.append falls back to an ordinary insert when a
        // key is not larger than the last one.
        for (Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    public static int toIntValue(Priority priority) {
        Integer value = valueByPriority.get(priority);
        // A Priority with no forward entry is treated as a gap in the table and raises
        // IllegalStateException.
        if (value == null) {
            throw new IllegalStateException(
                "PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    public static Priority fromIntValue(int value) {
        Priority priority = priorityByValue.get(value);
        // Any code other than 0, 1 or 2 has no entry, so fromIntValue(3) throws.
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
