/*
 * Declares one Retrofit GET that reads a pickup store's stock for given SKUs.
 */
package com.eldenex.feature.shop.data.rest.service

import api.response.EldeNexResponse
import retrofit2.http.GET
import retrofit2.http.Query
/**
 * Store inventory service.
 */
interface StoreInventoryService {
    /**
     * All SKUs travel in one string query value, and the items come back untyped as Any.
     */
    @GET("/shop/pickupstore/inventory/product")
    suspend fun getPickUpStoreInventory(
        @Query("store_id") storeId: String,
        @Query("skus") skusList: String,
    ): EldeNexResponse<List<Any>>
}
