/*
 * Declares the Retrofit calls that clip an offer and list clipped offers. Through
 * CouponRecommendedOfferService it also carries the recommended-offer GET.
 */
package com.eldenex.feature.shop.data.rest.service

import api.response.EldeNexResponse
import app.coupon.model.ClipCouponRequest
import app.coupon.model.ClippedCouponResult
import app.coupon.model.ClippedOffer
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Offers & coupons service (clipping, fetching clipped offers).
 */
interface CouponService : CouponRecommendedOfferService {
    /**
     * The ClipCouponRequest goes in the POST body through Retrofit's configured converter, and the
     * outcome comes back wrapped in EldeNexResponse.
     */
    @POST("/loyalty/digital-offers/user/offers/clip")
    suspend fun clipCoupon(@Body request: ClipCouponRequest): EldeNexResponse<ClippedCouponResult>

    /**
     * Takes the same four query parameters, under the same keys, as getRecommendedOffer, but lists
     * clipped offers instead.
     */
    @GET("/loyalty/digital-offers/user/offers/clipped")
    suspend fun getClippedOffers(
        @Query("n") pageSize: Int,
        @Query("a") sortOrder: String,
        @Query("sb") sortBy: String,
        @Query("category") category: String,
    ): EldeNexResponse<List<ClippedOffer>>
}
