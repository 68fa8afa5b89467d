/*
 * Gson model mapping the tier, userName and enrollmentStatus JSON keys; absent keys leave tier 0
 * and enrollmentStatus -1.
 */
package com.eldenex.core.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Loyalty detail model.
 */
@Keep
class LoyaltyDetail {

    @SerializedName("tier")
    var tier = 0

    @SerializedName("userName")
    var userName: String? = null

    @SerializedName("enrollmentStatus")
    var enrollmentStatus = -1

}
