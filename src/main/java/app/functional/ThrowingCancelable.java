/*
 * Functional interface whose no-argument cancel may throw any Throwable, checked ones included.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingCancelable {

    void cancel() throws Throwable;
}
