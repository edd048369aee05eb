/*
 * FieldDescriptor equality and hashCode depend on both the name and the property map. of("id")
 * equals a descriptor with an empty map, while a non-empty map or a different name makes the two
 * unequal.
 */
package app.descriptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Map;
import org.junit.Test;

public class FieldDescriptorTest {

    @Test
    public void equalOnlyWithTheSameNameAndProperties() {
        FieldDescriptor plain = FieldDescriptor.of("id");
        assertEquals(plain, new FieldDescriptor("id", Map.of()));
        assertEquals(plain.hashCode(), new FieldDescriptor("id", Map.of()).hashCode());
        assertNotEquals(plain, new FieldDescriptor("id", Map.of(Integer.class, 1)));
        assertNotEquals(plain, FieldDescriptor.of("name"));
    }
}
