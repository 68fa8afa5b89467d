/*
 * RxJava Consumer for a Throwable; accept only reads the message and returns.
 */
package app.fragments.support

object ErrorLogConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(it: Throwable) {
        it.message
    }
}
