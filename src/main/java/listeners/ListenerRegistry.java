/*
 * Self-typed so registerListener returns the concrete registry, letting registrations chain.
 */
package listeners;

import com.google.firebase.encoders.ObjectEncoder;

public interface ListenerRegistry<T extends ListenerRegistry<T>> {
    <U> T registerListener(Class<U> cls, ObjectEncoder<? super U> listener);
}
