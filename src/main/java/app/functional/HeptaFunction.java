/*
 * Generic interface with type parameters T1 through T7 and R, declaring no methods.
 */
package app.functional;

public interface HeptaFunction<T1, T2, T3, T4, T5, T6, T7, R> {
}
