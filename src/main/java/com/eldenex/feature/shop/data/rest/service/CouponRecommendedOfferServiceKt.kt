/*
 * Wraps getRecommendedOffer with fixed arguments: page size 1000, sort order "i", and an empty
 * sort field and category.
 */
package com.eldenex.feature.shop.data.rest.service

suspend fun CouponRecommendedOfferService.fetchRecommendedOffer() =
    getRecommendedOffer(pageSize = 1000, sortOrder = "i", sortBy = "", category = "")
