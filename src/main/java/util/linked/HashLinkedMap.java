/*
 * A LinkedMap that keeps a HashMap index from key to node, so lookups take constant time on
 * average instead of walking the list. put and remove keep the index and the list in step.
 */
package util.linked;

import java.util.HashMap;

public final class HashLinkedMap<K, V> extends LinkedMap<K, V> {
    public final HashMap<K, Node<K, V>> index = new HashMap<>();

    @Override
    public final Node<K, V> find(final K key) {
        // The inherited remove calls this find, so removal also goes through the index.
        return index.get(key);
    }

    @Override
    public final V remove(final K key) {
        final V remove = super.remove(key);
        // The index entry is dropped only after super.remove, because super.remove finds the node
        // through the index.
        index.remove(key);
        return remove;
    }

    // Appends the entry unless the key is present; then the existing value is returned.
    public final V put(final K key, final V value) {
        final Node<K, V> node = find(key);
        if (node != null) {
            return node.value;
        }
        final Node<K, V> e = new Node<>(key, value);
        // New nodes go at the tail, and no listeners are told, so iterators already running keep
        // their old bound and miss this entry.
        size++;
        if (tail == null) {
            head = e;
        } else {
            tail.next = e;
            e.prev = tail;
        }
        tail = e;
        index.put(key, e);
        return null;
    }
}
