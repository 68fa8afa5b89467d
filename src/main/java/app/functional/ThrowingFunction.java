/*
 * Functional interface mapping one argument to a result, where apply may throw any Throwable.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingFunction<T, R> {
    R apply(T arg) throws Throwable;
}
