/*
 * A mutable holder for a username, a password and two login flags, which start as null or false.
 */
package com.eldenex.core.fingerprint

import androidx.annotation.Keep

@Keep
class LoginCred {
    @JvmField
    var username: String? = null
    @JvmField
    var password: String? = null
    @JvmField
    var shouldUseBiometric = false
    @JvmField
    var isKeepMeLogin = false
}
