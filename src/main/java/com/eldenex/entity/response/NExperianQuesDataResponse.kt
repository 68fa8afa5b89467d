/*
 * Payload holding a pharmacyAccountFound string and a questionSet list of NExperianQuesSetModel
 * entries, where questionSet has no default value.
 */
package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

data class NExperianQuesDataResponse(
    @SerializedName("pharmacyAccountFound")
    var pharmacyAccountFound: String?=null,

    @SerializedName("questionSet")
    val questionSet: ArrayList<NExperianQuesSetModel>,
)
