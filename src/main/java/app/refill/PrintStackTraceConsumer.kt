/*
 * Error consumer that prints each throwable's stack trace and otherwise swallows it.
 */
package app.refill

import io.reactivex.rxjava3.functions.Consumer

object PrintStackTraceConsumer : Consumer<Throwable>{
    override fun accept (throwable : Throwable){
        throwable.printStackTrace()
    }
}
