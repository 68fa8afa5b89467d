/*
 * Shared runnable whose run does nothing, used where a Runnable is required.
 */
package app.apicall;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
