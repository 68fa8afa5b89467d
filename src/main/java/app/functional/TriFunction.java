/*
 * Generic interface with type parameters T1 through T3 and R, declaring no methods.
 */
package app.functional;

public interface TriFunction<T1, T2, T3, R> {
}
