/*
 * Generic interface with type parameters T1 through T4 and R, declaring no methods.
 */
package app.functional;

public interface QuadFunction<T1, T2, T3, T4, R> {
}
