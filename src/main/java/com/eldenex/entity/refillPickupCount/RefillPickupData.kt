/*
 * Gson model of ready-for-pickup and ready-for-refill counts, both zero when not set.
 */
package com.eldenex.entity.refillPickupCount

import com.google.gson.annotations.SerializedName

data class RefillPickupData(
    @JvmField
    @SerializedName("readyForPickUp")
    var readyForPickUp: Int = 0,
    @JvmField
    @SerializedName("readyForRefill")
    var readyForRefill: Int = 0,
)
