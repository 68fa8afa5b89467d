package app.api;

import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Deprecated base holding a weakly referenced set of instances and the legacy callback types.
 */
@Deprecated
public abstract class ClientBuilderBase {

    /**
     * Entries are held weakly, so instances no longer referenced elsewhere drop out; the set
     * itself is synchronized by nothing here.
     */
    public static final Set instances = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Deprecated form of {@link ConnectionCallbacks}.
     */
    @Deprecated
    public interface LegacyConnectionCallbacks extends ConnectionCallbacks {}

    /**
     * Deprecated form of {@link ConnectionFailedListener}.
     */
    @Deprecated
    public interface LegacyConnectionFailedListener extends OnConnectionFailedListener {}

    /**
     * Not supported by default; always throws.
     */
    public Looper getLooper() {
        // Subclasses that need a looper must override this.
        throw new UnsupportedOperationException();
    }

}
