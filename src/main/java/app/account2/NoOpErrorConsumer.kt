package app.account2

import io.reactivex.rxjava3.functions.Consumer

/**
 * Discards errors silently, so failures routed here leave no log.
 */
object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
