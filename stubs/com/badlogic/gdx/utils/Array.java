// Stand-in for the engine's growable Array<T>: an ordered list over a
// backing array. Field items is the backing array, size the number of items in use.
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import com.badlogic.gdx.math.MathUtils;

public class Array<T> implements Iterable<T> {
    public Object[] items;
    public int size;

    public Array() {
        this(16, true);
    }

    public Array(int capacity, boolean ordered) {
        items = new Object[Math.max(capacity, 1)];
    }

    /** add(value) */
    public void add(T value) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(8, size * 2));
        }
        items[size++] = value;
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        }
        return (T) items[index];
    }

    @SuppressWarnings("unchecked")
    public T first() {
        if (size == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return (T) items[0];
    }

    /** peek(): the last item. */
    @SuppressWarnings("unchecked")
    public T peek() {
        if (size == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return (T) items[size - 1];
    }

    /** Removes and returns the last item. */
    @SuppressWarnings("unchecked")
    public T pop() {
        if (size == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        T value = (T) items[--size];
        items[size] = null;
        return value;
    }

    /** removeIndex(index): removes the item at index, keeping the order of the rest. */
    @SuppressWarnings("unchecked")
    public T removeIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        }
        T value = (T) items[index];
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        items[--size] = null;
        return value;
    }

    /** removeValue(value, identity): removes the first match (by == when identity, else equals). */
    public boolean removeValue(T value, boolean identity) {
        int index = indexOf(value, identity);
        if (index < 0) {
            return false;
        }
        removeIndex(index);
        return true;
    }

    public boolean contains(T value, boolean identity) {
        return indexOf(value, identity) >= 0;
    }

    private int indexOf(Object value, boolean identity) {
        for (int index = 0; index < size; index++) {
            Object item = items[index];
            if (identity || value == null ? item == value : value.equals(item)) {
                return index;
            }
        }
        return -1;
    }

    /** shuffle(): random order, from the engine's shared random source. */
    public void shuffle() {
        for (int index = size - 1; index > 0; index--) {
            int other = MathUtils.random.nextInt(index + 1);
            Object item = items[index];
            items[index] = items[other];
            items[other] = item;
        }
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }

    @Override
    public ArrayIterator<T> iterator() {
        return new ArrayIterator<>(this);
    }

    /** Iterator over an Array; remove() takes out the item last returned. */
    public static class ArrayIterator<T> implements Iterator<T> {
        private final Array<T> array;
        private int index;

        public ArrayIterator(Array<T> array) {
            this.array = array;
        }

        @Override
        public boolean hasNext() {
            return index < array.size;
        }

        @Override
        public T next() {
            if (index >= array.size) {
                throw new NoSuchElementException(String.valueOf(index));
            }
            return array.get(index++);
        }

        @Override
        public void remove() {
            array.removeIndex(--index);
        }
    }
}
