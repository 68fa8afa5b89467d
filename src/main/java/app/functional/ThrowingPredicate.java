/*
 * Functional interface testing one argument for a boolean, where test may throw any Throwable.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingPredicate<T> {
    boolean test(T arg) throws Throwable;
}
