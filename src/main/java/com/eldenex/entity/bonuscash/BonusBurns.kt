package com.eldenex.entity.bonuscash

import com.google.gson.annotations.SerializedName

//Bonus burn data model
data class BonusBurns(
    @SerializedName("burnDate")
    var burnDate: String? = null,

    @SerializedName("burnTrans")
    var burnTrans: String? = null,

    @SerializedName("points")
    var points: Long? = null,

    @SerializedName("store")
    var store: String? = null
)
