/*
 * An RxJava error consumer that prints each received throwable's stack trace.
 */
package app.signup

import io.reactivex.rxjava3.functions.Consumer

object ErrorPrinter : Consumer<Throwable> {
    override fun accept(value: Throwable) = value.printStackTrace()
}
