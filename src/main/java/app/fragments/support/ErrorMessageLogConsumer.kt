/*
 * Reads the message of each throwable it accepts; no other action follows.
 */
package app.fragments.support

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorMessageLogConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.message
    }
}
