package messaging2;

import java.io.IOException;

public final class TimeoutTask implements Runnable {
    public final lg.j_2 completer;

    public TimeoutTask(lg.j_2 source) {
        completer = source;
    }

    @Override
    public final void run() {
        // Fails the pending task with TIMEOUT; has no effect if it already completed.
        IOException failure = new IOException("TIMEOUT");
        completer.c(failure);
    }
}
