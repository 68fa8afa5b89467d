package com.eldenex.feature.shop.data.rest.service

import app.coupon.model.Offers
import api.response.EldeNexResponse
import retrofit2.http.GET

/**
 * Extended offer service including the full all-offers endpoint.
 */
interface CouponOfferService : CouponRecommendedOfferService {
    /**
     * Returns every offer for the user in one call, with no paging, sort or category parameters.
     */
    @GET("/loyalty/digital-offers/user/offers/all")
    suspend fun getAllOffers(): EldeNexResponse<Offers>
}
