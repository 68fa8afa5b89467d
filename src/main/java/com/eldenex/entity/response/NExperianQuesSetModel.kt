/*
 * One question, with an integer questionType that defaults to 0, its questionText, and the
 * questionSelect that holds its choices.
 */
package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

data class NExperianQuesSetModel (
    @SerializedName("questionType")
    var questionType: Int=0,

    @SerializedName("questionText")
    var questionText: String?=null,

    @SerializedName("questionSelect")
    var questionSelect: NExperianQuesSelect?=null
)
