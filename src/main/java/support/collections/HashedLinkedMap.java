package support.collections;

import java.util.HashMap;

/**
 * Adds a HashMap index so find is a hash lookup instead of a list walk; the index and the list
 * must always hold the same keys.
 */
public final class HashedLinkedMap<K, V> extends IterableLinkedMap<K, V> {
    public final HashMap<K, Node<K, V>> indexMap = new HashMap<>();
    @Override
    public final Node<K, V> find(K key) {
        return indexMap.get(key);
    }

    @Override
    public final V put(K key, V value) {
        Node<K, V> node = find(key);
        // An existing key keeps its stored value: that value is returned and the new one is
        // dropped.
        if (node != null) return node.value;

        HashMap<K, Node<K, V>> map = indexMap;
        Node<K, V> currentNodeKey = new Node<>(key, value);
        // Increases the size LinkedMap
        size++;
        // Managing the linked list structure
        if (tail == null) {
            head = currentNodeKey;
            tail = currentNodeKey;
        } else {
            // Add new node at the end of the list
            tail.next = currentNodeKey;
            currentNodeKey.previous = tail;
            tail = currentNodeKey;
        }
        // Adds mapping to index
        map.put(key, currentNodeKey);
        return null;
    }

    /**
     * Remove requested key and its related value
     * @return previous value associated with key or <p>null</p> if there was no mapping for key
     */
    @Override
    public final V remove (K key) {
        // super.remove locates the node through this class's find, which reads the index, so the
        // index entry may only be dropped afterwards.
        V result = super.remove(key);
        // Removes from index map as well
        indexMap.remove(key);
        return result;
    }
}
