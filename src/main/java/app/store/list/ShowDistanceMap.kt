/*
 * Value pair of coordinates; as a data class it compares by latitude and longitude.
 */
package app.store.list

data class ShowDistanceMap(val latitude: Double, val longitude: Double)
