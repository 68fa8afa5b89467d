/*
 * Pairs a user name with an ordered list of structured security questions.
 */
package com.eldenex.core.signup.resetcredential

import androidx.annotation.Keep

@Keep
data class ExperianSecurityQuestions(
    var userName: String,
    var securityQuestions: ArrayList<Questions>
)
