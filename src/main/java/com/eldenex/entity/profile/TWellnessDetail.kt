package com.eldenex.entity.profile

import f.g.c.v.b

/**
 * Wellness dashboard data; dashboardDetails stays null when "DashboardDetails" is absent.
 */
class TWellnessDetail {

    @JvmField
    @b("DashboardDetails")
    var dashboardDetails: BoardDetails? = null

    /**
     * Missing numeric keys keep their defaults, so zero points and zero bonus cash also mean "not
     * sent".
     */
    class BoardDetails {
        @JvmField
        @b("WellnessPoints")
        var wellnessPoints = 0

        @JvmField
        @b("BonusCash")
        var bonusCash = 0.0

        @JvmField
        @b("WellnessTier")
        var wellnessTier: String? = null

        @JvmField
        @b("EnrollmentStatus")
        var enrollmentStatus = 0
    }

}
