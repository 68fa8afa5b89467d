/*
 * Declares the Retrofit calls for stores: searching by store numbers, address or coordinates,
 * reading pickup times and store attributes, and posting favorite-store changes. Each call
 * suspends and returns an EldeNexResponse.
 */
package com.eldenex.feature.store.data.rest.service

import api.response.EldeNexResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.eldenex.entity.store.FavoriteStoreRequest
import store.StoreResponse

interface StoreService {
    /**
     * Retrofit drops null query arguments, so a null core, pharmacyOnly, latitude, longitude or
     * address is left out of the URL, while storeNumbers, radius and count are always sent.
     */
    @GET("/services/ext/v2/stores/getStores?")
    suspend fun getStores(
        @Query("core") core: Boolean?,
        @Query("storeNumbers") commaSeparatedStoreNumbers: String,
        @Query("pharmacyOnly") pharmacyOnly: Boolean?,
        @Query("radius") radius: Int,
        @Query("count") count: Int,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("address") address: String?,
    ): EldeNexResponse<StoreResponse>

    /**
     * The single storeNumber is sent under the plural storeNumbers key, and the reply is an
     * untyped map.
     */
    @GET("/services/ext/v2/pharmacy/getPickupDateAndTime")
    suspend fun getStorePickupDefaultTime(
        @Query("storeNumbers") storeNumber: String,
    ): EldeNexResponse<Map<String, Any>>

    @GET("/services/ext/v2/stores/getAllStoreAttributes")
    suspend fun getAllStoreAttributes(): EldeNexResponse<List<Any>>

    /**
     * One POST both reads and updates favorites, depending on what the FavoriteStoreRequest holds,
     * and the reply is a list of Ints.
     */
    @POST("/services/ext/v2/stores/favorites")
    suspend fun getOrUpdateFavoriteStores(
        @Body favoriteStoreRequest: FavoriteStoreRequest,
    ): EldeNexResponse<List<Int>>
}
