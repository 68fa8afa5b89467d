package com.eldenex.android.signup

import com.eldenex.entity.signup.PharmacyUser
import io.reactivex.rxjava3.functions.Consumer

/** The identity questions of [user] could not be fetched: the request's error alert. */
class ExperianQuesErrorConsumer(private val activity: RxActivity, user: PharmacyUser) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        activity.handelError(error)
    }
}
