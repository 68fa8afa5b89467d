package com.eldenex.logic.rest

import com.eldenex.entity.TFlyer
import com.eldenex.entity.TFlyerItem

import q2.b.a.b.h

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call returns h and carries the token as the access_token query parameter.
 */
interface FlyerService {
    @GET("flyerkit/v4.0/publications/eldenex")
    fun getFlyer(
        @Query("postal_code") postal_code: String?,
        @Query("locale") locale: String?,
        @Query("access_token") apiKey: String?,
    ): h<List<TFlyer>>

    /**
     * flyerId is a Long path segment, so it is written straight into the URL.
     */
    @GET("flyerkit/v4.0/publication/{flyerId}/products")
    fun getFlyerItems(
        @Path("flyerId") flyerId: Long,
        @Query("access_token") apiKey: String?,
        @Query("display_type") type: String?,
    ): h<List<TFlyerItem>>
}
