/*
 * Retrofit interface with one GET that loads the offer banner model JSON as an RxJava 3 Observable
 * of THomeOffer.
 */
package com.eldenex.logic.rest

import com.eldenex.entity.home.THomeOffer

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET

interface HomeOfferServices {
    @GET("content/experience-fragments/eldenex-web/mobile/offer-banner/master.model.json")
    fun getHomeOffer(): Observable<THomeOffer>
}
