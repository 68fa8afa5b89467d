/*
 * Interface with no methods and no type parameters.
 */
package app.functional;

public interface EmptyMarker {
}
