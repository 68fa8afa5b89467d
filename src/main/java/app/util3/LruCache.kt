/*
 * Map iterating least recently accessed first, because accessOrder is true.
 */
package app.util3

class LruCache<K, V> {
    @JvmField
    val map: LinkedHashMap<K, V> = LinkedHashMap(
        /* initialCapacity = */ 0,
        /* loadFactor = */  0.75f,
        /* accessOrder = */ true,
    )
}
