/*
 * Gson model of a loyalty reply whose dashboard block holds bonus cash, enrollment status, and
 * wellness points and tier.
 */
package com.eldenex.entity.profile

import com.google.gson.annotations.SerializedName

class TLoyaltyDetail {

    @JvmField
    @SerializedName("DashboardDetails")
    var dashboardDetails: BoardDetails? = null

    class BoardDetails {

        /**
         * Numeric fields start at zero, so a key missing from the JSON leaves 0 rather than null.
         */
        @JvmField
        @SerializedName("BonusCash")
        var bonusCash: Double = 0.0

        @JvmField
        @SerializedName("BonusCashTotal")
        var bonusCashTotal: Double = 0.0

        @JvmField
        @SerializedName("EnrollmentStatus")
        var enrollmentStatus: Int = 0

        @JvmField
        @SerializedName("WellnessPoints")
        var wellnessPoints: Int = 0

        @JvmField
        @SerializedName("WellnessTier")
        var wellnessTier: String? = null
    }
}
