package util.pool

/**
 * A functional interface for consuming items.
 *
 * This can be used within lambdas as a convenient alternative to explicit interface
 * implementations (e.g. objects).
 */
public fun interface ItemConsumer<in T> {
    /**
     * Called once per item; the contravariant T lets a consumer of a supertype take subtypes.
     */
    public fun accept(t: T)
}
