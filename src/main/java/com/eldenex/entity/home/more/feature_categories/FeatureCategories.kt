/*
 * Gson model for the featured-categories block: an optional link path and the category list, which
 * stays empty when its key is absent.
 */
package com.eldenex.entity.home.more.feature_categories

import com.google.gson.annotations.SerializedName

class FeatureCategories {
    @SerializedName("featuredCategoriesLinkPath")
    var featuredCategoriesLinkPath: String? = null

    @SerializedName("featuredCategories")
    var featuredCategories: List<FeaturedCategory>? = ArrayList()
}
