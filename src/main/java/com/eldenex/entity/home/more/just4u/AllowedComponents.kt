/*
 * Gson model with an applicable flag and a component list, both left null when their keys are
 * missing.
 */
package com.eldenex.entity.home.more.just4u

import com.google.gson.annotations.SerializedName

class AllowedComponents {

	@field:SerializedName("applicable")
	var applicable: Boolean? = null

	@field:SerializedName("components")
	var components: List<Component>? = null
}
