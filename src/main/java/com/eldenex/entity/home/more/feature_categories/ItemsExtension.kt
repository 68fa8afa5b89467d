/*
 * Maps the snake-case JSON key "featured_categories" to the wrapper that holds the category list.
 */
package com.eldenex.entity.home.more.feature_categories

import com.google.gson.annotations.SerializedName

class ItemsExtension {
    @SerializedName("featured_categories")
    var featuredCategories: FeaturedCategories? = null
}
