/*
 * Gson model of one component with a nullable path and title read from JSON.
 */
package com.eldenex.entity.home.more.just4u

import com.google.gson.annotations.SerializedName

class Component {

	@field:SerializedName("path")
	var path: String? = null

	@field:SerializedName("title")
	var title: String? = null
}
