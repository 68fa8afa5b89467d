package com.eldenex.logic.rest.service

import com.eldenex.entity.ResponseWrapper
import com.eldenex.entity.response.storerattributeresponse.TStoreAttributeResponse
import com.eldenex.entity.store.FavoriteStoreRequest
import com.eldenex.entity.store.TStoreResponse

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable

/**
 * Store lookup endpoints.
 */
interface RAService {
    /**
     * The query string on the path already adds core=true. Retrofit appends the declared
     * parameters after it.
     */
    @GET("ext/v2/stores/getStores?&core=true")
    fun fetchCoreStores(@Query("storeNumbers") storeId: String, @Query("pharmacyOnly") pharmacyOnly: Boolean?, @Query("radius") radius: Int, @Query("count") count: Int, @Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?, @Query("address") address: String): Observable<ResponseWrapper<TStoreResponse>>

    /**
     * The trailing "?" is left as it is, and Retrofit appends the query parameters after it.
     */
    @GET("ext/v2/stores/getStores?")
    fun fetchStores(@Query("storeNumbers") storeId: String, @Query("pharmacyOnly") pharmacyOnly: Boolean?, @Query("radius") radius: Int, @Query("count") count: Int, @Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?, @Query("address") address: String): Observable<ResponseWrapper<TStoreResponse>>


    /**
     * Looks stores up by number only, without location filters.
     */
    @GET("ext/v2/stores/getStores")
    fun getStores(@Query("storeNumbers") storeId: String): Observable<ResponseWrapper<TStoreResponse>>

    /**
     * A single POST both reads and updates favorites, and the returned list of store numbers may
     * be null.
     */
    @POST("ext/v2/stores/favorites")
    fun getOrUpdateFavoriteStores(@Body request: FavoriteStoreRequest): Observable<ResponseWrapper<ArrayList<Int>?>>


    /**
     * Returns TStoreAttributeResponse directly, without ResponseWrapper.
     */
    @GET("ext/v2/stores/getAllStoreAttributes")
    fun getStoreAttribute(): Observable<TStoreAttributeResponse>
}
