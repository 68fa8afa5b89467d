package com.eldenex.entity.bonuscash

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

//Bonus details data model
data class BonusDetailsDataResponse(
    @SerializedName("burns")
    var burns: ArrayList<BonusBurns>? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("earnBalance")
    var earnBalance: Long? = null,

    @SerializedName("earnDate")
    var earnDate: String? = null,

    @SerializedName("earnId")
    var earnId: Long? = null,

    @SerializedName("earnTrans")
    var earnTrans: String? = null,

    @SerializedName("earnedAmount")
    var earnedAmount: Long? = null,

    @SerializedName("earnedStore")
    var earnedStore: String? = null,

    @SerializedName("expireDate")
    var expireDate: String? = null,

    @SerializedName("expiredAmount")
    var expiredAmount: Int? = null
)
