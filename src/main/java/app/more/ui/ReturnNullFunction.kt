package app.more.ui

/**
 * Maps any input to null; used where every item should get the same content type.
 */
object ReturnNullFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
