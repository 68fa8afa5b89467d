package app.account2

/**
 * A value that a LiveData hands to its observers once: the first [getContentIfNotHandled] takes it,
 * later calls (a re-delivery to a new observer) get null.
 */
class ConsumableEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
