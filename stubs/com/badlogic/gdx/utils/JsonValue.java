// Stand-in for the engine's JsonValue: a node of a parsed JSON tree (an
// object, array, string, number, boolean or null). Children of an object or array form a linked
// list (child, then next); size is their count. toJson() writes the tree back as compact JSON text.
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class JsonValue implements Iterable<JsonValue> {
    public enum ValueType {
        object, array, stringValue, doubleValue, longValue, booleanValue, nullValue
    }

    private ValueType type;
    private String stringValue;
    private double doubleValue;
    private long longValue;

    /** The key of this value in its parent object, or null. */
    public String name;
    public JsonValue child;
    public JsonValue next;
    public JsonValue parent;
    /** Number of children. */
    public int size;

    public JsonValue(ValueType type) {
        this.type = type;
    }

    public JsonValue(long value) {
        type = ValueType.longValue;
        longValue = value;
        doubleValue = value;
    }

    public JsonValue(double value) {
        type = ValueType.doubleValue;
        doubleValue = value;
        longValue = (long) value;
    }

    public JsonValue(String value) {
        type = value == null ? ValueType.nullValue : ValueType.stringValue;
        stringValue = value;
    }

    public JsonValue(boolean value) {
        type = ValueType.booleanValue;
        longValue = value ? 1 : 0;
    }

    /** addChild(value): appends to this object's or array's children. */
    public void addChild(JsonValue value) {
        value.parent = this;
        value.next = null;
        if (child == null) {
            child = value;
        } else {
            JsonValue last = child;
            while (last.next != null) {
                last = last.next;
            }
            last.next = value;
        }
        size++;
    }

    public void addChild(String name, JsonValue value) {
        value.name = name;
        addChild(value);
    }

    /** get(index): the child at index, or null. */
    public JsonValue get(int index) {
        JsonValue current = child;
        while (current != null && index > 0) {
            current = current.next;
            index--;
        }
        return current;
    }

    /** The child with the given name (case-sensitive), or null. */
    public JsonValue get(String name) {
        // Names match case-sensitively in this stub, while libGDX's JsonValue.get(name) ignores
        // case when it compares names.
        for (JsonValue current = child; current != null; current = current.next) {
            if (name.equals(current.name)) {
                return current;
            }
        }
        return null;
    }

    public String getString(String name) {
        return require(name).asString();
    }

    public int getInt(String name) {
        return require(name).asInt();
    }

    private JsonValue require(String name) {
        JsonValue value = get(name);
        if (value == null) {
            throw new IllegalArgumentException("Named value not found: " + name);
        }
        return value;
    }

    /** asInt() */
    public int asInt() {
        switch (type) {
            case longValue:
            case booleanValue:
                return (int) longValue;
            case doubleValue:
                return (int) doubleValue;
            case stringValue:
                return Integer.parseInt(stringValue);
            default:
                throw new IllegalStateException("Value cannot be converted to int: " + type);
        }
    }

    public String asString() {
        switch (type) {
            case stringValue:
                return stringValue;
            case longValue:
                return Long.toString(longValue);
            case doubleValue:
                return Double.toString(doubleValue);
            case booleanValue:
                return longValue != 0 ? "true" : "false";
            case nullValue:
                return null;
            default:
                throw new IllegalStateException("Value cannot be converted to string: " + type);
        }
    }

    @Override
    public Iterator<JsonValue> iterator() {
        // This iterator does not override remove(), so calling it throws
        // UnsupportedOperationException, unlike libGDX's JsonIterator, whose remove() takes the
        // child out of the list.
        return new Iterator<JsonValue>() {
            private JsonValue current = child;

            @Override
            public boolean hasNext() {
                return current != null;
            }

            @Override
            public JsonValue next() {
                if (current == null) {
                    throw new NoSuchElementException();
                }
                JsonValue value = current;
                current = current.next;
                return value;
            }
        };
    }

    /** This value as compact JSON text, e.g. [1,2] or {"a":"x"}. */
    public String toJson() {
        java.lang.StringBuilder buffer = new java.lang.StringBuilder();
        write(buffer);
        return buffer.toString();
    }

    private void write(java.lang.StringBuilder buffer) {
        switch (type) {
            case object:
            case array:
                boolean object = type == ValueType.object;
                buffer.append(object ? '{' : '[');
                for (JsonValue current = child; current != null; current = current.next) {
                    if (current != child) {
                        buffer.append(',');
                    }
                    if (object) {
                        quote(current.name, buffer);
                        buffer.append(':');
                    }
                    current.write(buffer);
                }
                buffer.append(object ? '}' : ']');
                break;
            case stringValue:
                quote(stringValue, buffer);
                break;
            default:
                buffer.append(asString());
        }
    }

    private static void quote(String text, java.lang.StringBuilder buffer) {
        buffer.append('"');
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            switch (c) {
                case '"':
                    buffer.append("\\\"");
                    break;
                case '\\':
                    buffer.append("\\\\");
                    break;
                case '\n':
                    buffer.append("\\n");
                    break;
                case '\r':
                    buffer.append("\\r");
                    break;
                case '\t':
                    buffer.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        buffer.append(String.format("\\u%04x", (int) c));
                    } else {
                        buffer.append(c);
                    }
            }
        }
        buffer.append('"');
    }

    @Override
    public String toString() {
        // This gives the same compact JSON as toJson() even for a named value, whereas libGDX's
        // toString puts the name and a colon in front of a named value.
        return toJson();
    }
}
