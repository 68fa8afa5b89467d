/*
 * Lazily creates and caches one value per key. get returns the cached value, or calls create once
 * for a missing key, and holds the map's lock throughout so concurrent callers share one value.
 */
package task.runtime;

import androidx.annotation.NonNull;

import java.util.HashMap;

public abstract class KeyedCache<K, V> {
    public final HashMap<K, V> cache = new HashMap<>();

    @NonNull
    public final V get(@NonNull K key) {
        synchronized (cache) {
            // containsKey is used rather than a null check, so a null returned by create is cached
            // as well.
            if (!cache.containsKey(key)) {
                V v = (V) create(key);
                cache.put(key, v);
                return v;
            }

            return cache.get(key);
        }
    }

    @NonNull
    public abstract V create(@NonNull K k);
}
