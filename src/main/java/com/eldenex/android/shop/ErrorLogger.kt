package com.eldenex.android.shop

import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // Only the message is read; the error is not reported further
        t.message
    }
}
