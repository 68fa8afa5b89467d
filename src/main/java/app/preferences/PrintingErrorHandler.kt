package app.preferences

import io.reactivex.rxjava3.functions.Consumer

/**
 * Error handler that prints the stack trace of the received throwable.
 */
object PrintingErrorHandler : Consumer<Throwable> {
    /**
     * Only prints the stack trace; the stream still ends on the error.
     */
    override fun accept(value: Throwable) {
        value.printStackTrace()
    }
}
