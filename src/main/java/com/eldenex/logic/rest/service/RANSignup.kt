package com.eldenex.logic.rest.service

import com.eldenex.entity.store.TStoreData

import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable

/**
 * Pickup time lookup for stores.
 */
interface RANSignup {

    /**
     * The parameter named provider is sent as "storeNumbers".
     */
    @GET("ext/v2/pharmacy/getPickupDateAndTime")
    fun getPickupDateDefaultTime(@Query("storeNumbers") provider: String): Observable<TStoreData>


}
