/*
 * Retrofit calls for a store's flyer publications and for the products of one flyer. Both pass the
 * access token and postal code as query parameters on every request.
 */
package com.eldenex.logic.rest.service

import com.eldenex.entity.TFlyer
import com.eldenex.entity.TFlyerItem

import java.util.List

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable

interface FlyerService {

    @GET("flyerkit/v4.0/publications/eldenex")
    fun getFlyer(@Query("postal_code") postalCode: String, @Query("locale") locale: String, @Query("access_token") token: String): Observable<List<TFlyer>>

    /**
     * The flyerId value fills the {flyerId} path segment, and display_type is sent exactly as the
     * caller gives it.
     */
    @GET("flyerkit/v4.0/publication/{flyerId}/products")
    fun getFlyerItems(@Path("flyerId") flyerId: Long, @Query("access_token") token: String, @Query("postal_code") postalCode: String, @Query("display_type") displayType: String): Observable<List<TFlyerItem>>
}
