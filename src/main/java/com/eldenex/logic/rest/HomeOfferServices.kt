package com.eldenex.logic.rest

import com.eldenex.entity.home.THomeOffer

import q2.b.a.b.h

import retrofit2.http.GET

/**
 * Reads the offer banner as a JSON model from the content server.
 */
interface HomeOfferServices {
    @GET("content/experience-fragments/eldenex-web/mobile/offer-banner/master.model.json")
    fun getHomeOffer(): h<THomeOffer>
}
