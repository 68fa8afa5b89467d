/*
 * Generic interface with type parameters T1 and T2 and no methods.
 */
package app.functional;

public interface BiParamMarker<T1, T2> {
}
