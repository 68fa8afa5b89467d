/*
 * Copies the session id of each Session it receives onto the fragment, replacing any earlier
 * value.
 */
package com.eldenex.android.shop

import com.eldenex.core.signup.Session
import wx.g_2

class SessionConsumer<T>(private val fragment: ValreZoFragment) : g_2<Session> {

    override fun accept(s: Session) {
        fragment.sessionId = s.sessionId
    }
}
