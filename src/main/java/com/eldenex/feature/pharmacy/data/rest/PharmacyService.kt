/*
 * Retrofit suspend endpoints for the prescription profile and ACR refill enrollment.
 */
package com.eldenex.feature.pharmacy.data.rest

import app.pharmacy.AcrRequest
import app.pharmacy.PharmacyRxApiRequest
import app.pharmacy.PharmacyRxApiResponse

import api.response.EldeNexResponse

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST

interface PharmacyService {
    /**
     * No leading slash, so this resolves under the base URL's path, unlike the host-rooted PATCH
     * below.
     */
    @POST("digital/pharmacy/prescription-management/prescriptionprofile")
    suspend fun pharmacyRxApi(@Body request: PharmacyRxApiRequest): EldeNexResponse<PharmacyRxApiResponse>

    /**
     * Extra headers come per call from the caller's map.
     */
    @PATCH("/digital/pharmacy/update-acr-refill")
    suspend fun enrollUnEnrollACRStatus(@HeaderMap headers:Map<String,String>, @Body request: AcrRequest): EldeNexResponse<String>

}
