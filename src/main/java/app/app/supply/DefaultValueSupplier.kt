package app.supply

/**
 * Singleton usable anywhere a no-argument function returning Any? is expected.
 */
object DefaultValueSupplier : () -> Any? {
    /**
     * Reads ValueHolder.defaultValue anew on each call; nothing is cached.
     */
    override fun invoke(): Any? = ValueHolder.defaultValue
}
