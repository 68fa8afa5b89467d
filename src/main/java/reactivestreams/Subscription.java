/*
 * Lets a subscriber ask for count more items or cancel.
 */
package reactivestreams;

public interface Subscription {
    void cancel();

    void request(long count);
}
