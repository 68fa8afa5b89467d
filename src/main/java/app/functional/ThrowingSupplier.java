/*
 * Functional interface supplying a value from get, which may throw any Throwable, checked ones
 * included.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingSupplier<T> {
    T get() throws Throwable;
}
