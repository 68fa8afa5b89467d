/*
 * Pairs a required clock with a mutable timestamp that starts at 0 until assigned.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

public final class ListenerHolder {
    public final Clock delegate;
    public long timestamp;

    public ListenerHolder(Clock clock) {
        Preconditions.checkNotNull(clock);
        this.delegate = clock;
    }
}
