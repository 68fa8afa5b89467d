/*
 * Retrofit calls that fetch the just-for-you and featured-category JSON content models. Each
 * returns a Call, so no request is sent until the caller executes or enqueues it.
 */
package com.eldenex.logic.rest.service

import com.eldenex.entity.home.more.feature_categories.FeatureCategoryDataModel
import com.eldenex.entity.home.more.just4u.JustForYouDataModel

import retrofit2.Call
import retrofit2.http.GET

interface MoreCategoryServices {

    @GET("/content/experience-fragments/eldenex-web/mobile/just-for-you/master.model.json")
    fun moreJustForYouOffer(): Call<JustForYouDataModel>

    @GET("/content/experience-fragments/eldenex-web/mobile/featured-category/master.model.json")
    fun moreFeatureCategoriesOffer(): Call<FeatureCategoryDataModel>


}
