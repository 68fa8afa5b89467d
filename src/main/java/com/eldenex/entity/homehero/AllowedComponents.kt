/*
 * Gson model holding an applicable flag and a component list, both nullable.
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

class AllowedComponents {

	@field:SerializedName("applicable")
	var applicable: Boolean? = null

	@field:SerializedName("components")
	var components: List<Component>? = null
}
