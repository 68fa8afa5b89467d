/*
 * Retrofit suspend endpoints for pharmacy recommendations and refill enrollment, each sending a
 * request body and returning an EldeNexResponse.
 */
package com.eldenex.feature.pharmacy.data.rest

import app.pharmacy.CareOpportunitiesRequest
import app.pharmacy.CareOpportunitiesResult
import app.pharmacy.NinetyDaysRefillRequest
import app.pharmacy.UpdateCareOpportunityCustomerActionRequest

import api.response.EldeNexResponse

import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST

interface CareReminderService {

    /**
     * The leading slash makes this path resolve from the host root, ignoring any path in the base
     * URL.
     */
    @POST("/digital/pharmacy/customer/recommendations")
    suspend fun updateOpportunityCustomerAction(@Body request:UpdateCareOpportunityCustomerActionRequest): EldeNexResponse<String>

    /**
     * Shares the path above; only the HTTP method tells the two calls apart.
     */
    @PATCH("/digital/pharmacy/customer/recommendations")
    suspend fun careOpportunities(@Body request: CareOpportunitiesRequest):EldeNexResponse<CareOpportunitiesResult>

    @PATCH("/digital/pharmacy/refill-opportunity")
    suspend fun enrollNinetyDaysRefill(@Body refillRequest: NinetyDaysRefillRequest):EldeNexResponse<Any>
}
