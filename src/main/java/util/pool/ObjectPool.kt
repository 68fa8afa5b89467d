package util.pool

/**
 * A basic object pool. It will manage object instances up to the `maxPoolSize` parameter
 * defined in its constructor.
 *
 * Note that the pool will also ensure that there are no duplicated objects.
 */
public open class ObjectPool<T : Any>(maxPoolSize: Int) {

    /**
     * Slots below size hold pooled instances; slots at and above size are null.
     */
    private val pool: Array<Any?>
    private var size = 0


    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxPoolSize)
    }

    /**
     * Checks out/borrows an instance from the pool.
     *
     * @return an instance from the pool, or null if it is empty
     */
    public open fun acquire(): T? {
        return if (size > 0) {
            // Last in, first out: the most recently released instance is handed out first. Its
            // slot is cleared so the pool keeps no reference to it.
            size--
            @Suppress("UNCHECKED_CAST")
            val instance = pool[size] as T
            pool[size] = null
            instance
        } else null
    }

    /**
     * Returns an instance to the pool.
     *
     * The instance must not be returned to the pool more than once.
     * Attempting to do so will cause an [IllegalStateException] to be thrown.
     *
     * @param instance the instance to return to the pool. It must not have ever been returned
     * to the pool before, and must not be `null`.
     * @return `true` if the instance was returned, `false` if the pool is already at its maximum
     *             capacity.
     */
    public open fun release(instance: T): Boolean {
        // Identity scan over held instances, so release costs O(size). An equal but distinct
        // object is still accepted.
        repeat(size) { i ->
            check(pool[i] !== instance) { "Already in the pool!" }
        }
        // A full pool rejects the instance and returns false, leaving it with the caller.
        return if (size < pool.size) {
            pool[size] = instance
            size++
            true
        } else false
    }
}
