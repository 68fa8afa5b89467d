/*
 * Gson model for one component entry, holding its path and title strings.
 */
package com.eldenex.entity.home.more.feature_categories

import com.google.gson.annotations.SerializedName

class Component {

	@field:SerializedName("path")
	var path: String? = null

	@field:SerializedName("title")
	var title: String? = null
}
