package com.eldenex.android.shop

import com.eldenex.core.signup.Session
import io.reactivex.rxjava3.functions.Consumer

/**
 * Type parameter T is never used; each new session overwrites the fragment's sessionId.
 */
class SessionConsumer<T : Any>(private val fragment: ValreZoFragment) : Consumer<Session> {

    override fun accept(s: Session) {
        fragment.sessionId = s.sessionId
    }
}
