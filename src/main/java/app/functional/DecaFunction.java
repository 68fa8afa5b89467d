/*
 * Generic interface with type parameters T1 through T9 and R, declaring no methods.
 */
package app.functional;

public interface DecaFunction<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
}
