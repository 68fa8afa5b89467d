/*
 * Gson model wrapping the featured_categories JSON object, which stays null when the key is
 * absent.
 */
package com.eldenex.entity.home.more.feature_categories

import com.google.gson.annotations.SerializedName

class Items_ {

	@field:SerializedName("featured_categories")
	var featuredCategories: FeaturedCategories? = null
}
