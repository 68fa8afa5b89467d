/*
 * Generic interface with type parameters T1 through T5 and R, declaring no methods.
 */
package app.functional;

public interface PentaFunction<T1, T2, T3, T4, T5, R> {
}
