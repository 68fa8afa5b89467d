/*
 * Receives RxJava errors, reads each message and discards it, so nothing else happens.
 */
package app.settings.coroutines

import io.reactivex.rxjava3.functions.Consumer

object DiscardErrorConsumer : Consumer<Throwable> {

    override fun accept(value: Throwable) {
        value.message
    }
}
