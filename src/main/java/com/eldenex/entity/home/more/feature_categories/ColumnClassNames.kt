/*
 * Gson model mapping the "featured_categories" key to a nullable string.
 */
package com.eldenex.entity.home.more.feature_categories

import com.google.gson.annotations.SerializedName

class ColumnClassNames {
    @SerializedName("featured_categories")
    var featuredCategories: String? = null
}
