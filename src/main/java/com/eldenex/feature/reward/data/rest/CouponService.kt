/*
 * Declares Retrofit suspend endpoints for digital offers: categories, search, the clipped-offer
 * list, lookups by UPC or by offer id, and clipping a coupon. Every call must run inside a
 * coroutine. Every result comes wrapped in EldeNexResponse, and several come as untyped lists of
 * Any that callers must interpret.
 */
package com.eldenex.feature.reward.data.rest

import api.response.EldeNexResponse
import coupons.ClipCouponRequest
import coupons.ClippedCouponResult
import coupons.ClippedOffer
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CouponService {
    @GET("/loyalty/digital-offers/user/offers/categories")
    suspend fun getCategories(): EldeNexResponse<List<Any>>

    @GET("/loyalty/digital-offers/user/offers/search")
    suspend fun getOffersBySearch(
        @Query("searchQuery")
        searchQuery: String?
    ): EldeNexResponse<List<Any>>

    /**
     * The short query keys n, a and sb carry recordCount, pageCount and sortBy, and pageCount is
     * sent as a String rather than an Int.
     */
    @GET("/loyalty/digital-offers/user/offers/clipped")
    suspend fun getClippedOffers(
        @Query("n") recordCount: Int, @Query("a") pageCount: String,
        @Query("sb") sortBy: String,
        @Query("category") type: String
    ):
            EldeNexResponse<List<ClippedOffer>>

    @GET("/loyalty/digital-offers/products/offers")
    suspend fun getUpcOfferDetails(@Query("upc") upc: String): EldeNexResponse<Any?>

    @GET("/loyalty/digital-offers/user/offers/details")
    suspend fun getOfferById(@Query("id") offerId: String): EldeNexResponse<List<Any>>

    @POST("/loyalty/digital-offers/user/offers/clip")
    suspend fun clipCoupon(@Body couponRequest: ClipCouponRequest): EldeNexResponse<ClippedCouponResult?>
}
