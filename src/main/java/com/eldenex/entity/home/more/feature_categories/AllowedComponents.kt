/*
 * Gson model for a JSON object pairing an applicable flag with a list of components.
 */
package com.eldenex.entity.home.more.feature_categories

import com.google.gson.annotations.SerializedName

class AllowedComponents {

	@field:SerializedName("applicable")
	var applicable: Boolean? = null

	@field:SerializedName("components")
	var components: List<Component>? = null
}
