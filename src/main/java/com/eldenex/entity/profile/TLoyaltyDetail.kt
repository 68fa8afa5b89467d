package com.eldenex.entity.profile

import serialization.JsonFieldName

class TLoyaltyDetail {

    /**
     * Null when the response carries no dashboard details; callers must check before reading.
     */
    @JvmField
    @JsonFieldName("DashboardDetails")
    var dashboardDetails: BoardDetails? = null

    /**
     * Numeric fields default to zero, so a missing field reads as zero rather than null.
     */
    class BoardDetails {

        @JvmField
        @JsonFieldName("BonusCash")
        var bonusCash: Double = 0.0

        @JvmField
        @JsonFieldName("BonusCashTotal")
        var bonusCashTotal: Double = 0.0

        @JvmField
        @JsonFieldName("EnrollmentStatus")
        var enrollmentStatus: Int = 0

        @JvmField
        @JsonFieldName("WellnessPoints")
        var wellnessPoints: Int = 0

        @JvmField
        @JsonFieldName("WellnessTier")
        var wellnessTier: String? = null
    }
}
