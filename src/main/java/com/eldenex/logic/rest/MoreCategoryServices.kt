package com.eldenex.logic.rest

import com.eldenex.entity.home.more.feature_categories.FeatureCategoryDataModel
import com.eldenex.entity.home.more.just4u.JustForYouDataModel

import retrofit2.Call
import retrofit2.http.GET

/**
 * Root-relative paths that skip any base URL path prefix; each returns a Call that has to be run
 * by whoever calls it.
 */
interface MoreCategoryServices {

    @GET("/content/experience-fragments/eldenex-web/mobile/featured-category/master.model.json")
    fun moreFeatureCategoriesOffer(): Call<FeatureCategoryDataModel>

    @GET("/content/experience-fragments/eldenex-web/mobile/just-for-you/master.model.json")
    fun moreJustForYouOffer(): Call<JustForYouDataModel>
}
