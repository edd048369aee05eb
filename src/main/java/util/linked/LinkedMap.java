/*
 * A doubly linked list of fixed key/value nodes, used as an insertion-ordered map with linear key
 * lookup. Every iterator() call registers its iterator in a weak listener map. remove notifies
 * each listener before unlinking, while the node's neighbour links are still intact, so iterators
 * can move their cursor and bound. An iterator is bounded by the tail it saw when created. equals,
 * hashCode and toString all iterate, so they register iterators too.
 */
package util.linked;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

// Linked entries whose iterators stay valid when entries are removed during iteration.
public class LinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Weak keys let iterators that are no longer referenced drop out without being deregistered;
     * the Boolean values are never read.
     */
    public final WeakHashMap<RemoveListener<K, V>, Boolean> listeners = new WeakHashMap<>();
    public Node<K, V> head;
    public Node<K, V> tail;
    public int size = 0;

    /**
     * Scans from the head and returns the first node with an equal key, or null if none matches.
     */
    public Node<K, V> find(K key) {
        Node<K, V> e = head;
        while (e != null && !e.key.equals(key)) {
            e = e.next;
        }
        return e;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) return true;
        else if (!(obj instanceof LinkedMap)) return false;
        LinkedMap<K, V> other = (LinkedMap<K, V>) obj;
        // The comparison depends on order: the same entries in a different order are not equal.
        if (size != other.size) return false;
        Iterator<Map.Entry<K, V>> it1 = iterator(), it2 = other.iterator();
        while (it1.hasNext() && it2.hasNext()) {
            Map.Entry<K, V> o1 = it1.next();
            Object o2 = it2.next();
            if (!(o1 == null ? o2 == null : o1.equals(o2)))
                return false;
        }
        return !it1.hasNext() && !it2.hasNext();
    }

    public V remove(final K key) {
        Node<K, V> node = find(key);
        if (node == null) {
            return null;
        }
        --size;
        // Listeners run before any link changes, so stepping from the removed node still reaches
        // its old neighbours.
        if (!listeners.isEmpty()) {
            for (RemoveListener<K, V> listener : listeners.keySet()) {
                listener.onRemove(node);
            }
        }
        Node<K, V> b = node.prev, n = node.next;
        if (b != null) {
            b.next = n;
        } else {
            head = n;
        }
        // Here b is the removed node's old prev, which becomes the prev of its successor, or the
        // new tail.
        if (node.next != null) {
            node.next.prev = b;
        } else {
            tail = b;
        }
        // The detached node's links are cleared, so it no longer points into the list.
        node.next = node.prev = null;
        return node.value;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        for (Map.Entry<K, V> entry : this) {
            // Each entry contributes key hash XOR value hash, and the sum matches for maps whose
            // entries are equal in order.
            hashCode += entry.hashCode();
        }
        return hashCode;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // The cursor starts at head with tail as the bound, and ReverseIterator's stepBehind
        // follows next, so entries come out head to tail: A,B,C yields A, B, C.
        final ReverseIterator<K, V> it = new ReverseIterator<>(head, tail);
        listeners.put(it, false);
        return it;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public interface RemoveListener<K, V> {
        void onRemove(Node<K, V> node);
    }

    /**
     * Key and value are final and setValue throws, so a node's entry never changes after it is
     * created.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> prev, next;

        public Node(final K key, final V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) return true;
            else if (!(obj instanceof Node)) return false;
            Node<K, V> other = (Node<K, V>) obj;
            return key.equals(other.key)
                    && value.equals(other.value);
        }

        @Override
        public final K getKey() {
            return key;
        }

        @Override
        public final V getValue() {
            return value;
        }

        @Override
        public final int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public final V setValue(final V object) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return key + "=" + value;
        }
    }

    /**
     * cursor is the next node to return and last is the final node in range. stepBehind moves the
     * cursor toward last, and stepAhead pulls last back toward the cursor.
     */
    public static abstract class BaseIterator<K, V> implements Iterator, RemoveListener<K, V> {
        public Node<K, V> last, cursor;

        public BaseIterator(final Node<K, V> cursor, final Node<K, V> last) {
            this.last = last;
            this.cursor = cursor;
        }

        // Moves the bound and the cursor off a node that is being removed.
        @Override
        public final void onRemove(final Node<K, V> node) {
            // Example: in A,B,C after A is returned, cursor is B and last is C. Removing C pulls
            // last back to B, so B is the final node returned. Removing B instead moves the cursor
            // on to C.
            if (last == node && node == cursor) {
                last = cursor = null;
            }
            if (last == node) {
                last = stepAhead(last);
            }
            if (cursor == node) {
                cursor = cursor == last || last == null ? null : stepBehind(cursor);
            }
        }

        @Override
        public final boolean hasNext() {
            return cursor != null;
        }

        @Override
        public final Object next() {
            Node<K, V> n = cursor;
            // Reaching the bound, or having no bound, ends the iteration after this node.
            cursor = cursor == last || last == null ? null : stepBehind(cursor);
            return n;
        }

        public abstract Node<K, V> stepAhead(Node<K, V> node);

        public abstract Node<K, V> stepBehind(Node<K, V> node);
    }

    public static final class ForwardIterator<K, V> extends BaseIterator<K, V> {

        public ForwardIterator(final Node<K, V> cursor, final Node<K, V> last) {
            super(cursor, last);
        }

        @Override
        public final Node<K, V> stepAhead(final Node<K, V> node) {
            return node.next;
        }

        @Override
        public final Node<K, V> stepBehind(final Node<K, V> node) {
            return node.prev;
        }
    }

    public static final class ReverseIterator<K, V> extends BaseIterator<K, V> {

        public ReverseIterator(final Node<K, V> cursor, final Node<K, V> last) {
            super(cursor, last);
        }


        @Override
        public final Node<K, V> stepAhead(final Node<K, V> node) {
            return node.prev;
        }

        @Override
        public final Node<K, V> stepBehind(final Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Walks the live next links from head with no fixed bound, so it also sees entries appended
     * later; current is the last node returned.
     */
    public final class LiveIterator implements Iterator, RemoveListener<K, V> {

        public Node<K, V> current;
        public boolean first = true;

        @Override
        public final void onRemove(final Node<K, V> node) {
            if (node == current) {
                // If the removed current node had no prev, first becomes true again and the next
                // call starts over from the new head.
                first = (current = current.prev) == null;
            }
        }

        @Override
        public final boolean hasNext() {
            // Before the first call it needs a head; after that it needs a successor of current.
            return first ? head != null : current != null && current.next != null;
        }

        @Override
        public final Object next() {
            final Node<K, V> n;
            if (first) {
                first = false;
                n = head;
            } else {
                n = current != null ? current.next : null;
            }
            current = n;
            return current;
        }
    }
}
