/*
 * One security question: numeric type, display text and its answer choices.
 */
package com.eldenex.core.signup.resetcredential

import androidx.annotation.Keep

@Keep
data class Questions(
    var questionType: Int,
    var questionText: String,
    var questionSelect: QuestionChoices
)
