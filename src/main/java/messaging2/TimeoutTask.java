/*
 * Fails the held completion source with IOException "TIMEOUT" when run; trySetException does
 * nothing if the task already finished.
 */
package messaging2;

import java.io.IOException;

public final class TimeoutTask implements Runnable {
    public final com.google.android.gms.tasks.TaskCompletionSource<?> completer;

    public TimeoutTask(com.google.android.gms.tasks.TaskCompletionSource<?> source) {
        completer = source;
    }

    @Override
    public final void run() {
        IOException failure = new IOException("TIMEOUT");
        completer.trySetException(failure);
    }
}
