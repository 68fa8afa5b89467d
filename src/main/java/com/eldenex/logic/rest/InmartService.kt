package com.eldenex.logic.rest

import com.eldenex.entity.inmart.TClipRequest
import com.eldenex.entity.inmart.TClipResponse
import com.eldenex.entity.inmart.TClipSummaryResponse
import com.eldenex.entity.inmart.TOffer

import app.shared.core.offers.OfferCategory

import q2.b.a.b.h

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every query asks for limit=200 in the path and adds no paging, so results past 200 are not
 * fetched.
 */
interface InmartService {
    @GET("offers/?limit=200")
    fun getOffers(
        @Query("sort") queryMap: String?,
    ): h<List<TOffer>>

    @GET("offers?limit=200")
    fun getSortOffer(
        @Query("categories") category: String?,
        @Query("sort") sort: String?,
    ): h<List<TOffer>>

    @GET("offers?limit=200")
    fun getOffersById(@Query("ids") queryMap: String?): h<List<TOffer>>

    /**
     * Overload of getSortOffer without a sort; Retrofit drops a null query argument, so passing
     * null leaves out that parameter.
     */
    @GET("offers?limit=200")
    fun getSortOffer(@Query("categories") category: String?): h<List<TOffer>>

    @GET("user/clipped?limit=200&sort=expirationDate")
    fun getClippedOffers(): h<List<TOffer>>

    /**
     * A trailing slash is part of the path and is sent that way.
     */
    @POST("offers/clip/")
    fun clipOffer(@Body toClip: TClipRequest): h<TClipResponse>

    @GET("offers/categories")
    fun getCategories(): h<List<OfferCategory>>

    @GET("offers?limit=200")
    fun getOfferBySearch(
        @Query("sort") sort: String?,
        @Query("keywords") searchText: String?,
        @Query("categories") categories: String?,
    ): h<List<TOffer>>

    @GET("user/clipped/summary")
    fun getClippedSummary(): h<TClipSummaryResponse>


}
