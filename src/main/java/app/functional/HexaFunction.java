/*
 * Generic interface with type parameters T1 through T6 and R, declaring no methods.
 */
package app.functional;

public interface HexaFunction<T1, T2, T3, T4, T5, T6, R> {
}
