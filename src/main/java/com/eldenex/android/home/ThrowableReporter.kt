/*
 * Error consumer that reads the throwable's message, then drops it without rethrowing.
 */
package com.eldenex.android.home

import io.reactivex.rxjava3.functions.Consumer

object ThrowableReporter : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.message
    }
}
