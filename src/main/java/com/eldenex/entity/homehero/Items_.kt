/*
 * Gson model wrapping the icon_navigation JSON object, left null if absent.
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

class Items_ {

	@field:SerializedName("icon_navigation")
	var iconNavigation: IconNavigation? = null
}
