/*
 * Implements PollableQueue as a singly linked list of nodes: offer atomically swaps producerNode
 * to a new node and then links the old tail to it, while poll moves consumerNode along the links,
 * clearing each value it hands out. Both ends start on the same empty node, and the queue is empty
 * whenever they point at the same node.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicReference;

import queues.PollableQueue;

/** Unbounded linked queue; producers swap the tail node, the consumer advances the head node. */
public final class LinkedQueue<T> implements PollableQueue<T> {
    public final AtomicReference<Node<T>> producerNode = new AtomicReference<>();
    public final AtomicReference<Node<T>> consumerNode = new AtomicReference<>();

    /**
     * Each node is its own link: its AtomicReference value is the next node, null until a producer
     * links one.
     */
    public static final class Node<E> extends AtomicReference<Node<E>> {

        public E value;

        public Node() {
        }

        public Node(int i) {
        }
    }

    public LinkedQueue() {
        // One empty sentinel serves both ends, so isEmpty is true at start and the first poll
        // finds no link.
        Node node = new Node();
        this.consumerNode.lazySet(node);
        this.producerNode.getAndSet(node);
    }

    @Override
    public final void clear() {
        do {
            // Stops as soon as poll returns null or both ends meet.
            if (poll() == null) {
                return;
            }
        } while (!isEmpty());
    }

    @Override
    public final boolean isEmpty() {
        return this.consumerNode.get() == this.producerNode.get();
    }

    @Override
    public final boolean offer(T t) {
        if (t == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        Node<T> node = new Node<>(0);
        node.value = t;
        // The swap publishes the new tail before the old tail links to it, which leaves the short
        // window that poll waits out below.
        this.producerNode.getAndSet(node).lazySet(node);
        return true;
    }

    @Override
    public final T poll() {
        Node<T> next;
        AtomicReference<Node<T>> atomicReference = this.consumerNode;
        Node<T> node = atomicReference.get();
        Node<T> first = node.get();
        if (first != null) {
            T t = first.value;
            // The value is cleared because the consumed node stays on as the new sentinel.
            first.value = null;
            atomicReference.lazySet(first);
            return t;
        }
        if (node == this.producerNode.get()) {
            return null;
        }
        // A producer has swapped the tail but not linked it yet; wait for the link.
        do {
            next = node.get();
        } while (next == null);
        T t2 = next.value;
        next.value = null;
        atomicReference.lazySet(next);
        return t2;
    }
}
