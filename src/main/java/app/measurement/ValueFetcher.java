/*
 * Resolves a fetch flag for the storage's app id into a shared AtomicReference under its monitor,
 * then notifies the waiter.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueFetcher implements Runnable {
    public final AtomicReference result;
    public final EventStorage measurement;

    public ValueFetcher(EventStorage eventStorage, AtomicReference atomicReference) {
        this.result = atomicReference;
        this.measurement = eventStorage;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            // notify sits in finally so a waiting thread wakes even if resolving the flag throws.
            try {
                EventStorage eventStorage = this.measurement;
                this.result.set(eventStorage.config().resolveFlag(eventStorage.appInfo().getAppId(), Flags.FETCH_FLAG));
            } finally {
                this.result.notify();
            }
        }
    }
}
