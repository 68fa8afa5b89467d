package com.eldenex.logic.rest

import com.eldenex.entity.homehero.HomeCarouselDataModel
import com.eldenex.entity.homehero.HomeDataModel

import retrofit2.Call
import retrofit2.http.GET

/**
 * Leading slashes make these paths resolve from the host root and drop any path part of the base
 * URL.
 */
interface HomeService {
    @GET("/content/experience-fragments/eldenex-web/mobile/icon-navigation-bar/master.model.json")
    fun homeDataModel(): Call<HomeDataModel>

    @GET("/content/experience-fragments/eldenex-web/general/home-carousel/master.model.json")
    fun homeCarouselService(): Call<HomeCarouselDataModel>
}
