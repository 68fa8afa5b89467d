/*
 * Gson-mapped rewards tier with a level, amount, description and a thresholdFrom to thresholdTo
 * points range, all held in mutable vars.
 */
package com.eldenex.entity.bonuscash

import com.google.gson.annotations.SerializedName

data class RewardsRule(
    @SerializedName("amount")
    var amount: Double = 0.0,
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("offerDescription")
    var offerDescription: String?,
    @SerializedName("thresholdFrom")
    var thresholdFrom: Int = 0,
    @SerializedName("thresholdTo")
    var thresholdTo: Int = 0
)
