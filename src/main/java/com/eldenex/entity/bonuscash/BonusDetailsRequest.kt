package com.eldenex.entity.bonuscash

import com.google.gson.annotations.SerializedName

//Bonus details request model
data class BonusDetailsRequest(
    @SerializedName("serviceToken")
    var serviceToken: String? = null,
    @SerializedName("earnId")
    var earnId: String? = null
)
