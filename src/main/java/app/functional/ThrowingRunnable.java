/*
 * Functional interface with a no-argument, no-result run that may throw any Throwable.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingRunnable {

    void run() throws Throwable;
}
