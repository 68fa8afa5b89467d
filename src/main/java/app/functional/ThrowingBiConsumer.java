/*
 * Functional interface whose accept takes two arguments, returns nothing and may throw any
 * Throwable.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingBiConsumer<T1, T2> {

    void accept(T1 t1, T2 t2) throws Throwable;
}
