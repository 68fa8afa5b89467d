/*
 * Prints each received throwable's stack trace; as an object, one shared instance serves every
 * subscriber.
 */
package app.refill

import io.reactivex.rxjava3.functions.Consumer

object StackTraceLogger: Consumer<Any> {

    override fun accept(rx: Any) {
        rx as Throwable
        rx.printStackTrace()
    }
}
