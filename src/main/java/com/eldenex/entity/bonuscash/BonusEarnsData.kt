/*
 * Gson maps the capitalized JSON keys onto these fields, and a missing Earned key leaves earned at
 * 0.0.
 */
package com.eldenex.entity.bonuscash

import com.google.gson.annotations.SerializedName

data class BonusEarnsData(
    @SerializedName("Description")
    var description: String? = null,
    @SerializedName("EarnId")
    var earnId: String? = null,
    @SerializedName("Earned")
    var earned: Double = 0.0,
)
