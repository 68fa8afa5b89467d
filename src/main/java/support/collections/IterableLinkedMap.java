/*
 * Insertion-ordered map built as a doubly linked list of immutable Node entries, found by a linear
 * scan in find. put appends at the tail and does not replace an existing value; remove tells every
 * registered iterator about the node before unlinking it, so the iterator can step around it.
 * Iterators from iterator are held in a weak map, so they get removal notices while referenced.
 * equals, hashCode and toString all walk the list through iterator.
 */
package support.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableLinkedMap<K, V> implements Iterable<Map.Entry<K, V>>  {
    /**
     * Used as a weak set of listeners: the Boolean carries nothing, and an iterator drops out once
     * nothing else references it.
     */
    public final WeakHashMap<RemoveListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    public int size = 0;
    public Node<K, V> head;
    public Node<K, V> tail;

    public static abstract class RemoveListener<K, V> {
        public abstract void onNodeRemoved(Node<K, V> current);
    }

    /**
     * Walks from last toward current: last is the node next returns, and current is the end point,
     * so the constructor's backward argument is the start and forward is the end. Subclasses set
     * the direction by choosing the link getForward follows.
     */
    public abstract static class BidirectionalIterator<K, V> extends RemoveListener<K, V> implements Iterator<java.util.Map.Entry<K, V>> {
        public Node<K, V> current, last;

        public BidirectionalIterator(Node<K, V> backward, Node<K, V> forward) {
            current = forward;
            last = backward;
        }

        // Keeps the iterator valid when one of its nodes is removed from the map
        @Override
        public final void onNodeRemoved(Node<K, V> current) {
            // The only node left to return is being removed, so the iterator becomes exhausted.
            if (this.current == current && current == last) {
                this.last = null;
                this.current = null;
            }
            // The end point is removed, so it moves one step back; for A,B,C ascending with C
            // removed, the end becomes B.
            if (this.current == current) this.current = getBackward(this.current);
            // The node due next is removed, so skip past it; its links are still intact because
            // remove notifies before unlinking. For A,B,C with B due and end C, removing B makes C
            // due.
            if (this.last == current) this.last = this.last != this.current && this.current != null ? getForward(this.last) : null;
        }

        public abstract Node<K, V> getBackward(Node<K, V> current);
        public abstract Node<K, V> getForward(Node<K, V> current);

        @Override
        public final boolean hasNext() {
            return last != null;
        }

        @Override
        public final Map.Entry<K, V> next() {
            Node<K, V> next = last;
            // Once the end node is returned, last becomes null and hasNext turns false; for A,B,C
            // it returns A, B, then C, where current equals last.
            last = current == last || current == null ? null : getForward(last);
            return next;
        }
    }


    /**
     * Follows previous links forward, so passing tail as backward and head as forward walks from
     * tail to head.
     */
    public static final class DescendingIterator<K, V> extends BidirectionalIterator<K, V> {
        public DescendingIterator(Node<K, V> backward, Node<K, V> forward) {
            super(backward, forward);
        }

        @Override
        public final Node<K, V> getBackward(Node<K, V> current) {
            return current.next;
        }

        @Override
        public final Node<K, V> getForward(Node<K, V> current) {
            return current.previous;
        }

    }

    public static final class AscendingIterator<K, V> extends BidirectionalIterator<K, V> {
        public AscendingIterator(Node<K, V> backward, Node<K, V> forward) {
            super(backward, forward);
        }

        @Override
        public final Node<K, V> getBackward(Node<K, V> current) {
            return current.previous;
        }

        @Override
        public final Node<K, V> getForward(Node<K, V> current) {
            return current.next;
        }
    }

    /**
     * Starts from the map's head at its first next and then follows next links, tracking only the
     * node it last returned.
     */
    public final class ForwardIterator extends RemoveListener<K, V> implements Iterator<Map.Entry<K, V>> {
        public boolean isFirst = true;
        public Node<K, V> current;

        @Override
        public final void onNodeRemoved(Node<K, V> removingCurrent) {
            // If the node last returned is removed, step back to its predecessor; with none,
            // isFirst resets so the next call starts again from head.
            if (removingCurrent == current) isFirst = (current = current.previous) == null;
        }

        @Override
        public final boolean hasNext() {
            return isFirst ? head != null : current != null && current.next != null;
        }

        @Override
        public final Map.Entry<K, V> next() {
            if (isFirst) {
                current = head;
                isFirst = false;
            } else current = current != null ? current.next : null;

            return current;
        }
    }

    /**
     * Scans from head and calls equals on each stored key, so cost grows with size and stored keys
     * must be non-null; put and remove both rely on it.
     */
    public Node<K, V> find(K key) {
        Node<K, V> current = head;
        while (current != null && !current.key.equals(key)) current = current.next;

        return current;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;

        if (!(obj instanceof IterableLinkedMap)) return false;

        IterableLinkedMap<K, V> that = (IterableLinkedMap<K, V>) obj;

        if (size != that.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> mineIterator = iterator();
        Iterator<Map.Entry<K, V>> thatIterator = that.iterator();

        // Compares entries pairwise in iteration order, so the same pairs inserted in a different
        // order are not equal.
        while (mineIterator.hasNext() && thatIterator.hasNext()) {
            Map.Entry<K, V> mine = mineIterator.next();
            Map.Entry<K, V> third = thatIterator.next();
            if ((mine == null && third != null) || (mine != null && !mine.equals(third)))
            {
                return false;
            }
        }

        return !mineIterator.hasNext() && !thatIterator.hasNext();
    }

    @Override
    public final int hashCode() {
        // hashCode of map is sum of hash codes of all its Entries. Map.Entry hash code is
        // key.hashCode() ^ value.hashCode()
        int h = 0;
        // The sum ignores order, so equal maps share a hash, as do the same pairs in another
        // order.
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }

        return h;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();
        b.append('[');
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            b.append(iterator.next().toString());
            if (iterator.hasNext()) b.append(", ");
        }
        b.append("]");

        return b.toString();
    }

    public V put(K key, V v) {
        Node<K, V> node = find(key);
        // An existing key keeps its old value, which is returned; changing a value needs remove
        // and then put.
        if (node != null) return node.value;

        Node<K, V> currentNodeKey = new Node<>(key, v);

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

        return null;
    }

    /**
     * Remove requested key and its related value
     * @return previous value associated with key or <p>null</p> if there was no mapping for key
     */
    public V remove (K key) {
        Node<K, V> currentNodeKey = find(key);

        if (currentNodeKey == null) return null;

        size--;

        // Lets receiving objects know what happen
        if (!iterators.isEmpty()) {
            // Notified before the links change, because the listeners' handlers follow the removed
            // node's previous and next to step around it.
            for (RemoveListener<K, V> it : iterators.keySet()) it.onNodeRemoved(currentNodeKey);
        }
        if (currentNodeKey.previous != null) {
            currentNodeKey.previous.next = currentNodeKey.next;
        } else {
            head = currentNodeKey.next;
        }

        if (currentNodeKey.next != null) {
            currentNodeKey.next.previous = currentNodeKey.previous;
        } else {
            tail = currentNodeKey.previous;
        }

        currentNodeKey.previous = null;
        currentNodeKey.next = null;
        return currentNodeKey.value;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // Starts at head and ends at tail, giving an ascending walk; for an empty map, hasNext is
        // false at once.
        BidirectionalIterator<K, V> result = new AscendingIterator<K, V>(head, tail);
        iterators.put(result, false);
        return result;
    }

    /**
     * Entry with final key and value; setValue always throws, and hashCode and equals call methods
     * on both, so both must be non-null.
     */
    public static final class Node<K, V> implements Map.Entry<K, V>{
        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> previous;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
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
        public final V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return key + "=" + value;
        }

        @Override
        public final int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) return true;

            if (!(obj instanceof Node)) return false;

            Node<K, V> that = (Node<K, V>) obj;

            K thatKey = that.key;

            // Only other Node instances can compare equal, by both key and value.
            return this.key.equals(thatKey) && this.value.equals(that.value);
        }
    }
}
