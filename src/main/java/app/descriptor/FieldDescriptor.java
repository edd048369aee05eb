/*
 * Pairs a field name with a map of class-keyed properties and gives value equality over both
 * parts, so two descriptors with the same name and equal maps count as the same key in hash maps
 * and sets.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Uses the shared empty map, so of("id") equals any descriptor named "id" whose map is empty.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FieldDescriptor)) return false;

        FieldDescriptor that = (FieldDescriptor) o;
        return this.name.equals(that.name) && this.properties.equals(that.properties);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the name hash plus the map hash; both parts also decide equals, so
        // equal descriptors hash alike.
        int result = 31 * name.hashCode();
        result += properties.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Prints only the map's values, not its class keys.
        return "FieldDescriptor"
                + "{name=" + name
                + ", properties=" + properties.values()
                + "}";
    }
}
