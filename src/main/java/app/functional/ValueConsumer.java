/*
 * Functional interface consuming one argument through accept, which may throw any Throwable.
 */
package app.functional;

@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T arg) throws Throwable;
}
