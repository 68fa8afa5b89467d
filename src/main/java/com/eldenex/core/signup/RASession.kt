/*
 * Mutable holder for one session's id, user name, start and expiry times.
 */
package com.eldenex.core.signup

import androidx.annotation.Keep

@Keep
class RASession {
    var sessionId: String? = null
    var userName: String? = null
    var startTime: Long = 0
    var expiryTime: Long = 0
}
