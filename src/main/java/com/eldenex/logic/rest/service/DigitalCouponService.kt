package com.eldenex.logic.rest.service

import com.eldenex.entity.inmart.ClipOfferRequest
import com.eldenex.entity.inmart.TClipResponse
import com.eldenex.entity.inmart.TData
import com.eldenex.entity.inmart.TOffer
import com.eldenex.entity.inmart.TResponse
import com.eldenex.entity.loadtocardquotient.ValreZoResponse

import app.offers.model.OfferDetail

import java.util.ArrayList
import java.util.List

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable

/**
 * Retrofit interface for the digital offers endpoints. Every call here is relative to the base URL
 * the client is built with, and leading slashes make the path replace any path on that base.
 */
interface DigitalCouponService {

    /**
     * This will handle clipping an offer
     */
    @POST("/loyalty/digital-offers/user/offers/clip")
    fun clipOffer(@Body clipOfferRequest: ClipOfferRequest): Observable<ValreZoResponse<TClipResponse>>

    /**
     * The offer id goes in the "id" query parameter, and the reply wraps a list even though a
     * single id is asked for, so callers must handle an empty list.
     */
    @GET("/loyalty/digital-offers/user/offers/details")
    fun getOfferById(@Query(value = "id") offerId: String): Observable<ValreZoResponse<List<TOffer>>>

    /**
     * Same path as the sorted offer calls but with a non-null category, and the body is read as
     * TResponse rather than ValreZoResponse, so the two must not be swapped.
     */
    @GET(value = "/loyalty/digital-offers/user/offers")
    fun getOffers(@Query(value = "n") n: Int, @Query(value = "a") a: String, @Query(value = "sb") sb: String, @Query("i") i: Int, @Query(value = "category") category: String, @Query("so") so: String): Observable<TResponse>

    /**
     * Holds the extension that fixes the page size and the "a" argument so callers pass only sort,
     * page, category and order.
     */
    object SortedOfferQuery {
        /**
         * Requests sorted offers with a fixed page size of 20
         */
        @JvmStatic
        fun DigitalCouponService.fetchSortedOffers(
            sortKey: String,
            currentPage: Int,
            categoryList: String?,
            sortOrder: String
        ): Observable<ValreZoResponse<TData>> {
            // Page size 20 and "a" are fixed here. A null categoryList drops the category
            // parameter from the request, because Retrofit omits null query values.
            return getSortedOfferByCategoryAndSortKey(20, "a", sortKey, currentPage, categoryList, sortOrder)
        }
    }


    /**
     * This will handle getting offers by category and sort key
     * Offers list will be sorted based on [sb]
     * Offers list will be fetched based on [i]
     * Offers list will be fetched based on [category]
     */
    @GET("/loyalty/digital-offers/user/offers")
    fun getSortedOfferByCategoryAndSortKey(
        @Query("n") n: Int,
        @Query("a") a: String,
        @Query("sb") sb: String,
        @Query("i") i: Int,
        @Query("category") category: String?,
        @Query("so") so: String
    ): Observable<ValreZoResponse<TData>>

    /**
     * This will Handle Offer Based on Categories [category]
     */
    @GET("/loyalty/digital-offers/user/offers")
    fun getSortedOffersByCategories(
        @Query("n") n: Int,
        @Query("a") a: String,
        @Query("sb") sb: String,
        @Query("category") category: String?
    ): Observable<ValreZoResponse<TData>>

    /**
     * This will handle the customer's clipped offers
     */
    @GET(value = "/loyalty/digital-offers/user/offers/clipped")
    fun getCustomerClippedOffers(@Query(value = "n") n: Int, @Query(value = "a") a: String, @Query("i") i: Int, @Query(value = "sb") sb: String, @Query(value = "category") category: String?): Observable<TResponse>

    /**
     * This will handle getting the offer categories
     */
    @GET("/loyalty/digital-offers/user/offers/categories")
    fun getCategories(): Observable<ValreZoResponse<ArrayList<OfferDetail>>>

    /**
     * This will Handle Search related Offers. Search is based on the [searchQuery]
     */
    @GET("/loyalty/digital-offers/user/offers/search")
    fun getOffersBySearch(
        @Query("searchQuery") searchQuery: String
    ): Observable<ValreZoResponse<ArrayList<TOffer>>>
}
