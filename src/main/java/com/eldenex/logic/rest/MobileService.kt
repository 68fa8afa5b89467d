/*
 * Retrofit interface for three endpoints: immunization availability, offer details for a scanned
 * product and guest login, each returning h around its parsed reply.
 */
package com.eldenex.logic.rest

import com.eldenex.entity.request.TGuestLoginRequest
import com.eldenex.entity.response.RAResponse
import com.eldenex.entity.response.TGuestUserResponse

import app.shared.core.pharmacy.immunization.ImmunizationAvailability
import app.shared.core.offers.ScannedOfferDetails

import q2.b.a.b.h

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MobileService {

    /**
     * Retrofit leaves the availability parameter out of the URL when the value is null.
     */
    @GET("RAAvailableImmunizationsImpl")
    fun getAllRxImmunizationAvailable(@Query("availability") Availablity: String?): h<ImmunizationAvailability>

    /**
     * The value is substituted into the path, and Retrofit throws if it is null.
     */
    @GET("RAScannedProductImpl/offers/{offers}")
    fun getUpcOfferDetails(@Path("offers") offers: String?): h<ScannedOfferDetails>

    /**
     * The request object is serialized as the body by the Retrofit converter.
     */
    @POST("RAGuestAuthenticationImpl")
    fun guestLoginUser(@Body tcLoginRequest: TGuestLoginRequest): h<RAResponse<TGuestUserResponse>>

}
