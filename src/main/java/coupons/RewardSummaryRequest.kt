package coupons

import ek.b_2

/**
 * Every field is optional; rewardMemberApiResponse defaults to true, not null.
 */
data class RewardSummaryRequest(
    @b_2("fromDate") var fromDate: String? = null,
    @b_2("toDate") var toDate: String? = null,
    @b_2("serviceToken") var serviceToken: String? = null,
    @b_2("RewardMemberApiResponse") var rewardMemberApiResponse: Boolean? = true
)
