/*
 * Callbacks for receiving a Subscription, then items, and a completion or error.
 */
package reactivestreams;

public interface Subscriber<T> {
    void onComplete();

    void onError(Throwable error);

    void onNext(T item);

    void onSubscribe(Subscription subscription);
}
