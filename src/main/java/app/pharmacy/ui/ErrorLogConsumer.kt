/*
 * RxJava error consumer that reads each throwable's message and does nothing further.
 */
package app.pharmacy.ui

import io.reactivex.rxjava3.functions.Consumer

internal class ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.message
    }
}
