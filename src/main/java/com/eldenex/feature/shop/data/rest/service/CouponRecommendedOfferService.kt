/*
 * Declares the Retrofit GET that lists recommended offers, paged and sorted by query parameters.
 * CouponOfferService and CouponService extend it and so carry this call.
 */
package com.eldenex.feature.shop.data.rest.service

import api.response.EldeNexResponse
import app.coupon.model.RecommendedOffer
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Base offers service - fetches recommended offers.
 */
interface CouponRecommendedOfferService {
    /**
     * Each argument is sent as one query parameter under its short key.
     */
    @GET("/loyalty/digital-offers/user/offers")
    suspend fun getRecommendedOffer(
        @Query("n") pageSize: Int,
        @Query("a") sortOrder: String,
        @Query("sb") sortBy: String,
        @Query("category") category: String,
    ): EldeNexResponse<List<RecommendedOffer>>
}
