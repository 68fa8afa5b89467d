/*
 * Source of T items; subscribe registers a Subscriber to receive them.
 */
package reactivestreams;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
