/*
 * Pairs a user name with security questions held as a string-to-string map.
 */
package com.eldenex.core.signup.resetcredential

import androidx.annotation.Keep

@Keep
data class EldeNexSecurityQuestions(
    var userName: String,
    var securityQuestions: HashMap<String, String>
)
