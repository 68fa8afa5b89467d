/*
 * Forwards each accepted value to a listener that is assigned separately through the public field.
 */
package app.core2;

import callback.Receiver;
import kotlin.jvm.internal.Intrinsics;

public final class NonNullConsumer<T> implements Receiver<T> {
    public Receiver<T> listener;

    @Override // callback.Receiver
    public final void accept(T t) {
        T t2 = t;
        // Throws NullPointerException with this message when no listener has been assigned.
        Intrinsics.checkNotNull(this.listener, "Listener is not set.");
        this.listener.accept(t2);
    }
}
