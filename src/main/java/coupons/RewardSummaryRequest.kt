/*
 * Mutable reward summary request body; every field defaults to null except
 * rewardMemberApiResponse, which defaults to true.
 */
package coupons

import com.google.gson.annotations.SerializedName

data class RewardSummaryRequest(
    @SerializedName("fromDate") var fromDate: String? = null,
    @SerializedName("toDate") var toDate: String? = null,
    @SerializedName("serviceToken") var serviceToken: String? = null,
    @SerializedName("RewardMemberApiResponse") var rewardMemberApiResponse: Boolean? = true
)
