/*
 * Declares the Retrofit calls for mobile push preferences: stitching and unstitching a profile,
 * reading pharmacy push preferences and checking an ECID. Each call is a suspend function that
 * takes its headers as a map from the caller and returns its payload wrapped in
 * EldeNexApiResponse. The interface holds no state, and Retrofit builds its implementation.
 */
package com.eldenex.feature.ajo.data.service

import api.response.EldeNexApiResponse
import push.ECIDVerificationResponse
import push.FetchPushPreferenceResponse
import push.ProfileStitchingRequest
import push.ProfileStitchingResponse
import push.ProfileUnStitchingRequest
import push.ProfileUnStitchingResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface AJOEldeNexService {
    @POST("digital/commpref/mobilepush/profile-stitching")
    suspend fun profileStitching(
        @HeaderMap headers: Map<String, String>,
        @Body request: ProfileStitchingRequest
    ): EldeNexApiResponse<ProfileStitchingResponse>

    @POST("digital/commpref/mobilepush/profile-unstitching")
    suspend fun profileUnStitching(
        @HeaderMap headers: Map<String, String>,
        @Body request: ProfileUnStitchingRequest
    ): EldeNexApiResponse<ProfileUnStitchingResponse>

    @POST("digital/commpref/mobilepush/pharmacy-preferences")
    suspend fun fetchPushPreference(
        @HeaderMap headers: Map<String, String>,
        @Query("serviceToken") serviceToken: String
    ): EldeNexApiResponse<FetchPushPreferenceResponse>

    /**
     * ecid may be null, and Retrofit leaves a null query value out of the URL, while userName and
     * sourceSystem are always sent.
     */
    @GET("digital/commpref/mobilepush/check-ecid-verification")
    suspend fun verifyECID(
        @HeaderMap headers: Map<String, String>,
        @Query("ecid") ecid: String?,
        @Query("userName") userName: String,
        @Query("sourceSystem") sourceSystem: String
    ): EldeNexApiResponse<ECIDVerificationResponse>
}
