/*
 * Declares the Retrofit HTTP endpoints for listing, searching, sorting and clipping offers, and
 * for reading categories and the user's clipped offers and summary. Each call returns an RxJava
 * Observable, so the request is sent only when that Observable is subscribed.
 */
package com.eldenex.logic.rest.service

import com.eldenex.entity.inmart.TCategory
import com.eldenex.entity.inmart.TClipRequest
import com.eldenex.entity.inmart.TClipResponse
import com.eldenex.entity.inmart.TClipSummaryResponse
import com.eldenex.entity.inmart.TOffer
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InmartService {
    /**
     * The fixed limit=200 stays in the path, and Retrofit appends sort, keywords and categories
     * after it as further query parameters.
     */
    @GET("offers?limit=200")
    fun getOfferBySearch(
        @Query("sort") sort: String,
        @Query("keywords") keywords: String,
        @Query("categories") categories: String
    ): Observable<List<TOffer>>

    @GET("offers/?limit=200")
    fun getOffers(
        @Query("sort") queryMap: String?,
    ): Observable<List<TOffer>>

    /**
     * Retrofit omits a query parameter whose value is null, so either argument may be null to drop
     * that filter.
     */
    @GET("offers?limit=200")
    fun getSortOffer(
        @Query("categories") category: String?,
        @Query("sort") sort: String?,
    ): Observable<List<TOffer>>

    @GET("offers?limit=200")
    fun getOffersById(@Query("ids") queryMap: String?): Observable<List<TOffer>>

    @GET("offers?limit=200")
    fun getSortOffer(@Query("categories") category: String?): Observable<List<TOffer>>

    @GET("user/clipped?limit=200&sort=expirationDate")
    fun getClippedOffers(): Observable<List<TOffer>>

    /**
     * The request body is serialized by the converter configured on the Retrofit instance that
     * creates this service.
     */
    @POST("offers/clip/")
    fun clipOffer(@Body toClip: TClipRequest): Observable<TClipResponse>

    @GET("offers/categories")
    fun getCategories(): Observable<List<TCategory>>

    @GET("user/clipped/summary")
    fun getClippedSummary(): Observable<TClipSummaryResponse>
}
