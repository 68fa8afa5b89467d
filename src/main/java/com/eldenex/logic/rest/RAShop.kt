/*
 * Declares a Retrofit POST call that sends a cookie header and string body, returning the
 * converted response through an RxJava Observable.
 */
package com.eldenex.logic.rest

import com.eldenex.entity.response.expressresponse.TExpressResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
interface RAShop {

    /**
     * CASTGT is sent unchanged as the Cookie header, and the configured Retrofit converter encodes
     * the body string.
     */
    @POST("shop/customer/recentorders")
    fun getExpressReorder(
      @Header("Cookie") CASTGT: String,
      @Body expcookie: String
    ): Observable<TExpressResponse>

}
