// Stand-in for the engine's growable Array<T> (obfuscated name Y0.a_2): an ordered list over a
// backing array. Field j is the backing array, k the number of items in use.
package Y0;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class a_2<T> implements Iterable<T> {
    public Object[] j;
    public int k;

    public a_2() {
        this(16, true);
    }

    public a_2(int capacity, boolean ordered) {
        j = new Object[Math.max(capacity, 1)];
    }

    /** add(value) */
    public void b(T value) {
        if (k == j.length) {
            j = Arrays.copyOf(j, Math.max(8, k * 2));
        }
        j[k++] = value;
    }

    public void add(T value) {
        b(value);
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index < 0 || index >= k) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + k);
        }
        return (T) j[index];
    }

    @SuppressWarnings("unchecked")
    public T first() {
        if (k == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return (T) j[0];
    }

    /** peek(): the last item. */
    @SuppressWarnings("unchecked")
    public T n() {
        if (k == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return (T) j[k - 1];
    }

    /** Removes and returns the last item. */
    @SuppressWarnings("unchecked")
    public T pop() {
        if (k == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        T value = (T) j[--k];
        j[k] = null;
        return value;
    }

    /** removeIndex(index): removes the item at index, keeping the order of the rest. */
    @SuppressWarnings("unchecked")
    public T p(int index) {
        if (index < 0 || index >= k) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + k);
        }
        T value = (T) j[index];
        System.arraycopy(j, index + 1, j, index, k - index - 1);
        j[--k] = null;
        return value;
    }

    /** removeValue(value, identity): removes the first match (by == when identity, else equals). */
    public boolean r(T value, boolean identity) {
        int index = indexOf(value, identity);
        if (index < 0) {
            return false;
        }
        p(index);
        return true;
    }

    public boolean contains(T value, boolean identity) {
        return indexOf(value, identity) >= 0;
    }

    private int indexOf(Object value, boolean identity) {
        for (int index = 0; index < k; index++) {
            Object item = j[index];
            if (identity || value == null ? item == value : value.equals(item)) {
                return index;
            }
        }
        return -1;
    }

    /** shuffle(): random order, from the engine's shared random source. */
    public void u() {
        for (int index = k - 1; index > 0; index--) {
            int other = R0.f_2.a.nextInt(index + 1);
            Object item = j[index];
            j[index] = j[other];
            j[other] = item;
        }
    }

    public void clear() {
        Arrays.fill(j, 0, k, null);
        k = 0;
    }

    @Override
    public b_2<T> iterator() {
        return new b_2<>(this);
    }

    /** Iterator over an Array; remove() takes out the item last returned. */
    public static class b_2<T> implements Iterator<T> {
        private final a_2<T> array;
        private int index;

        public b_2(a_2<T> array) {
            this.array = array;
        }

        @Override
        public boolean hasNext() {
            return index < array.k;
        }

        @Override
        public T next() {
            if (index >= array.k) {
                throw new NoSuchElementException(String.valueOf(index));
            }
            return array.get(index++);
        }

        @Override
        public void remove() {
            array.p(--index);
        }
    }
}
