package app.store.list

/** A point for the store map to center on. */
data class MapLocation(val latitude: Double, val longitude: Double)
