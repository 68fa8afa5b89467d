/*
 * Retrofit interface on RxJava 2 Observables for listing, fetching and clipping offers, reading
 * categories and the clipped summary, and refreshing a service token. Three methods call the same
 * offers path and differ only in which query parameters they send. Retrofit drops any nullable
 * query value passed as null, so callers can leave out a, sb, category or so simply by passing
 * null.
 */
package com.eldenex.logic.rest

import com.eldenex.entity.inmart.ClipOfferRequest
import com.eldenex.entity.inmart.TClipResponse
import com.eldenex.entity.inmart.TClipSummaryResponse
import com.eldenex.entity.inmart.TOffer
import com.eldenex.entity.inmart.TResponse
import com.eldenex.entity.loadtocardquotient.ValreZoResponse
import com.eldenex.entity.loadtocardquotient.TokenRequestLoggedInUser
import com.eldenex.entity.loadtocardquotient.TokenResponse

import com.eldenex.entity.inmart.TCategory

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paged calls pass n as the page size and a as the key from the last page; every reply is wrapped
 * in ValreZoResponse apart from those typed TResponse.
 */
interface ValreZoQuotientService {

    /**
     * The only offers listing that sends i, and, like getCustomerClippedOffers, it yields
     * TResponse rather than a ValreZoResponse.
     */
    @GET("services/ext/v2/user/offers")
    fun getOffers(
        @Query("n") num: Int,
        @Query("a") next_eval_key: String?,
        @Query("sb") sb: String?,
        @Query("i") src: Int,
        @Query("category") category: String?,
        @Query("so") sort_order: String?,
    ): Observable<TResponse>

    /**
     * Asks for a single id, yet the reply is typed as a list of TOffer.
     */
    @GET("services/ext/v2/user/offers/detail")
    fun getOfferById(@Query("id") id: String?): Observable<ValreZoResponse<List<TOffer>>>

    /**
     * Same path as getOffers but without i, and it adds so over getSortedOffersByCategories.
     */
    @GET("services/ext/v2/user/offers")
    fun getSortedOfferByCategoryAndSortKey(
        @Query("n") num: Int,
        @Query("a") next_eval_key: String?,
        @Query("sb") sb: String?,
        @Query("category") category: String?,
        @Query("so") sort_order: String?
    ): Observable<ValreZoResponse<ArrayList<TOffer>>>

    /**
     * Sends neither i nor so, only size, key, sb and category.
     */
    @GET("services/ext/v2/user/offers")
    fun getSortedOffersByCategories(
        @Query("n") num: Int,
        @Query("a") next_eval_key: String?,
        @Query("sb") sb: String?,
        @Query("category") category: String?
    ): Observable<ValreZoResponse<ArrayList<TOffer>>>

    /**
     * Here src comes before sb, unlike getOffers, so callers passing arguments by position must
     * follow this order.
     */
    @GET("services/ext/v2/user/offers/clipped")
    fun getCustomerClippedOffers(
        @Query("n") num: Int,
        @Query("a") next_eval_key: String?,
        @Query("i") src: Int,
        @Query("sb") sb: String?,
        @Query("category") category: String?
    ): Observable<TResponse>

    /**
     * Backticks are needed because object is a Kotlin keyword, and Retrofit throws if the body is
     * null.
     */
    @POST("services/ext/v2/user/offers/clip")
    fun clipOffer(@Body `object`: ClipOfferRequest?): Observable<ValreZoResponse<TClipResponse>>

    @GET("services/ext/v2/user/offers/categories")
    fun getCategories(): Observable<ValreZoResponse<ArrayList<TCategory>>>

    @GET("services/ext/v2/user/summary")
    fun getClippedSummary(): Observable<ValreZoResponse<TClipSummaryResponse>>

    @POST("services/ext/v2/user/offers/token/servicetoken")
    fun getUpdatedTokenForLoggedInUser(@Body tokenRequest: TokenRequestLoggedInUser): Observable<ValreZoResponse<TokenResponse>>

}
