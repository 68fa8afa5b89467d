package util.pool

/**
 * An implementation of [ObjectPool] that synchronizes the [acquire] and [release] methods,
 * ensuring that only one thread can acquire or release an object at any one time.
 */
public class SynchronizedObjectPool<T : Any>(maxPoolSize: Int) : ObjectPool<T>(maxPoolSize) {

    /**
     * Private lock object, so outside code synchronizing on the pool cannot block acquire or
     * release.
     */
    private val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
