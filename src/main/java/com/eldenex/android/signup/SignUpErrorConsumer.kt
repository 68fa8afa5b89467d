/*
 * Error callback for a sign-up request: it passes the received throwable to
 * SignUpActivity.handleError, along with the stored activity.
 */
package com.eldenex.android.signup

import app.data.remote.api.SignupService
import q2.b.a.e.b

class SignUpErrorConsumer<T> : b<Any?> {
    private val activity: SignUpActivity

    constructor(signupService: SignupService, activity: SignUpActivity, str: String) {
        this.activity = activity
    }

    override fun accept(th: Any?) {
        SignUpActivity.handleError(activity, th as Throwable)
    }
}
