/*
 * Empty marker interface; implementing it adds no methods to a type.
 */
package app.measurement;

public interface Marker {
}
