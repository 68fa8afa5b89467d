/*
 * Functional interface mapping two arguments to a result, with apply allowed to throw any
 * Throwable.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingBiFunction<T1, T2, R> {

    R apply(T1 t1, T2 t2) throws Throwable;
}
