/*
 * Gson model of one component, mapping the JSON path and title strings.
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

class Component {

	@field:SerializedName("path")
	var path: String? = null

	@field:SerializedName("title")
	var title: String? = null
}
