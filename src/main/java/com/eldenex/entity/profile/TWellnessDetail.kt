/*
 * Gson model where a nested DashboardDetails JSON object maps onto BoardDetails.
 */
package com.eldenex.entity.profile

import com.google.gson.annotations.SerializedName

class TWellnessDetail {

    /**
     * Stays null when the JSON lacks DashboardDetails.
     */
    @JvmField
    @SerializedName("DashboardDetails")
    var dashboardDetails: BoardDetails? = null

    class BoardDetails {
        /**
         * JvmField exposes each value as a public Java field; absent keys keep these defaults.
         */
        @JvmField
        @SerializedName("WellnessPoints")
        var wellnessPoints = 0

        @JvmField
        @SerializedName("BonusCash")
        var bonusCash = 0.0

        @JvmField
        @SerializedName("WellnessTier")
        var wellnessTier: String? = null

        @JvmField
        @SerializedName("EnrollmentStatus")
        var enrollmentStatus = 0
    }

}
