/*
 * Wraps FeatureCategories under the capitalised key "FeatureCategories", next to a ":type" tag.
 */
package com.eldenex.entity.home.more.feature_categories

import com.google.gson.annotations.SerializedName

class FeaturedCategories {
    @SerializedName(":type")
    var type: String? = null

    @SerializedName("FeatureCategories")
    var featureCategories: FeatureCategories? = null
}
