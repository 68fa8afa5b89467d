/*
 * Error consumer that reads the throwable's message and discards it without rethrowing.
 */
package com.eldenex.android.home

import io.reactivex.rxjava3.functions.Consumer

object ThrowableLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.message
    }
}
