/*
 * Entry point of the featured-categories JSON: items leads to root, root's items to
 * featured_categories, then FeatureCategories and its category list.
 */
package com.eldenex.entity.home.more.feature_categories

import com.google.gson.annotations.SerializedName

class FeatureCategoryDataModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName(":type")
    var type: String? = null

    @SerializedName(":items")
    var items: Items? = null
}
