/*
 * Declares Retrofit suspend endpoints for loyalty user info, dashboard details, wellness points
 * conversion and transaction history. The token-only calls send their token as a form-encoded
 * field. The other calls send a request object as the body, and several of them return typed
 * payloads.
 */
package com.eldenex.feature.reward.data.rest

import api.response.BaseLoyaltyResponse
import api.response.EldeNexResponse
import coupons.EnableDisableAutoConversionRequest2
import coupons.PointsTransactionHistoryDetailsRequest
import coupons.PointsTransactionHistoryDetailsResponse
import coupons.PointsTransactionHistoryRequest
import coupons.PointsTransactionHistoryResponse
import coupons.RewardSummaryRequest
import coupons.RewardTransactionResponse
import coupons.RewardsPointsConversionRequest2
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface RewardService {
    /**
     * This is the only path here that starts with a slash, so Retrofit resolves it from the host
     * root instead of appending it to any path in the base URL; the other paths are relative.
     */
    @FormUrlEncoded
    @POST("/digital/account/user-info")
    suspend fun getUserInfo(@Field("casTgt") casTgt: String): EldeNexResponse<Any?>

    @FormUrlEncoded
    @POST("loyalty/digital/dashboard-detail/getDashboardDetails")
    suspend fun loyaltyDetails(@Field("serviceToken") serviceToken: String): EldeNexResponse<Any?>

    @FormUrlEncoded
    @POST("loyalty/digital/wellness/points/conversion/status")
    suspend fun conversionStatus(@Field("serviceToken") serviceToken: String): EldeNexResponse<Any?>

    /**
     * Uses the same request type as enableDisableAutoConversion below, and the two differ only in
     * the endpoint they post to, so the caller picks the behavior by method, not by payload.
     */
    @POST("loyalty/digital/wellness/points/conversions")
    suspend fun enableConversionAndConvertPoints(@Body request: EnableDisableAutoConversionRequest2): EldeNexResponse<Any?>

    @POST("loyalty/rewards/points/conversion")
    suspend fun setConversionFlag(@Body request: RewardsPointsConversionRequest2): EldeNexResponse<Any?>

    @POST("loyalty/digital/wellness/points/preferences")
    suspend fun enableDisableAutoConversion(@Body request: EnableDisableAutoConversionRequest2): EldeNexResponse<Any?>

    /**
     * This call is the only one here that sends an applicationId header and returns
     * BaseLoyaltyResponse rather than EldeNexResponse.
     */
    @POST("loyalty/digital/bonuscash-summary")
    suspend fun getRewardTransactionHistory(@Header("applicationId") applicationId: String, @Body request: RewardSummaryRequest): BaseLoyaltyResponse<RewardTransactionResponse>

    /**
     * Points history and points details both post a request body and get back typed
     * EldeNexResponse payloads, unlike the Any results of the form calls above.
     */
    @POST("loyalty/digital/wellness/points/transactions/history")
    suspend fun getPointsTransactionHistory(@Body request: PointsTransactionHistoryRequest): EldeNexResponse<PointsTransactionHistoryResponse>

    @POST("loyalty/digital/wellness/points/transactions/details")
    suspend fun getPointsTransHistoryDetails(@Body request: PointsTransactionHistoryDetailsRequest): EldeNexResponse<PointsTransactionHistoryDetailsResponse>
}
