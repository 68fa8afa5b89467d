/*
 * Wraps the list of choice strings offered for one question.
 */
package com.eldenex.core.signup.resetcredential

import androidx.annotation.Keep

@Keep
data class QuestionChoices(
    var questionChoice: ArrayList<String>
)
