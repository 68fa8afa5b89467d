/*
 * Mutable holder for a session's ids, user name, enrollment flags and times; Serializable for Java
 * serialization, and @Keep shields it from code shrinking.
 */
package com.eldenex.core.signup

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Session : Serializable {
    var sessionId: String? = null
    var userName: String? = null
    var sessionElevated: String? = null
    var sessionStandard: String? = null
    var expiryTime: Long = 0
    var expirationTimeStamp: Long? = null
    var startTime: Long = 0
    var enrolledInPharmacy: Boolean = false
    /**
     * Starts true, while the other two enrollment flags start false.
     */
    var enrolledUba: Boolean = true
    var enrolledInWellness: Boolean = false
    var elevatedExpirationTimeStamp: Long? = null
    var adjustedExpirationTimeStamp: Long? = null
    var adjustedElevatedExpirationTimeStamp: Long? = null
}
