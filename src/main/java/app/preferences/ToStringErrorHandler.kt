package app.preferences

import io.reactivex.rxjava3.functions.Consumer

/**
 * Error handler that only converts the received throwable to a string.
 */
object ToStringErrorHandler : Consumer<Throwable> {
    /**
     * The resulting string is discarded, so errors are silently swallowed.
     */
    override fun accept(throwable: Throwable) {
        throwable.toString()
    }
}
