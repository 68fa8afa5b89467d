package com.eldenex.core.featureflag.data.service

import api.response.EldeNexResponse
import app.startup2.StartupDetailsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface FeatureFlagService {
    /**
     * All three query values are sent as strings and the body comes back wrapped in
     * EldeNexResponse.
     */
    @GET("digital/mobile/startup-details")
    suspend fun startupDetails(
        @Query("identifier") identifier: String,
        @Query("versionNumber") versionNumber: String,
        @Query("platformIdentifier") platformIdentifier: String,
    ): EldeNexResponse<StartupDetailsResponse>
}
