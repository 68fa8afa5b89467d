/*
 * Runnable that does nothing, shared through one instance; CleanupReference uses it as its cleanup
 * action.
 */
package task.runtime;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable instance = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
