/*
 * Holds the LiveData a home "more" screen observes: a loading flag, featured categories, content
 * tiles, recommended options and errors. Nothing in this class writes them.
 */
package com.eldenex.logic.home

import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.MutableLiveData
import com.eldenex.entity.home.more.feature_categories.FeatureCategories
import com.eldenex.entity.home.more.just4u.ContentTiles
import com.eldenex.entity.home.more.recommended4u.Option
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.rest.service.MoreCategoryServices

class HomeMoreViewModel(
    val services: MoreCategoryServices,
    val settings: AepEventForwarder
) : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()

    val featureCategories = MutableLiveData<FeatureCategories>()

    val contentTiles = MutableLiveData<ContentTiles>()

    val recommendedOptions = MutableLiveData<Option>()

    val errors = MutableLiveData<Throwable>()
    /**
     * The same object as errors, not a read-only view.
     */
    val errorsView = errors

    /** The analytics names of the sections' "more" links, by section: featured categories, just for you. */
    val featureToAnalyticsName = listOf("featured categories", "just for you")

    /**
     * The same list instance as featureToAnalyticsName.
     */
    val just4uToAnalyticsName = featureToAnalyticsName
}
