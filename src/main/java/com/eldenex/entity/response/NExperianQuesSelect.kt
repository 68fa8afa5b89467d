/*
 * Wraps the questionChoice list of choice strings for one question.
 */
package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

data class NExperianQuesSelect (

    @SerializedName("questionChoice")
    val questionChoice: ArrayList<String>,
)
