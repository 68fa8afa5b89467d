package task.runtime;

import androidx.annotation.RecentlyNonNull;

import java.util.HashMap;

public abstract class KeyedCache<K, V> {
    public final HashMap<K, V> cache = new HashMap<>();

    @RecentlyNonNull
    public final V get(@RecentlyNonNull K key) {
        synchronized (cache) {
            // containsKey is used so a cached null value is returned without calling create()
            // again.
            if (!cache.containsKey(key)) {
                V v = (V) create(key);
                cache.put(key, v);
                return v;
            }

            return cache.get(key);
        }
    }

    @RecentlyNonNull
    public abstract V create(@RecentlyNonNull K k);
}
