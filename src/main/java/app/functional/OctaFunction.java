/*
 * Generic interface with type parameters T1 through T8 and R, declaring no methods.
 */
package app.functional;

public interface OctaFunction<T1, T2, T3, T4, T5, T6, T7, T8, R> {
}
