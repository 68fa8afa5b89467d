/*
 * Retrofit calls that fetch two JSON content models, the icon navigation bar and the home
 * carousel, each returned as a Call the caller must execute or enqueue.
 */
package com.eldenex.logic.rest.service

import com.eldenex.entity.homehero.HomeCarouselDataModel
import com.eldenex.entity.homehero.HomeDataModel

import retrofit2.Call
import retrofit2.http.GET

interface HomeService {
    @GET("/content/experience-fragments/eldenex-web/mobile/icon-navigation-bar/master.model.json")
    fun homeDataModel(): Call<HomeDataModel>

    @GET("/content/experience-fragments/eldenex-web/general/home-carousel/master.model.json")
    fun homeCarouselService(): Call<HomeCarouselDataModel>
}
