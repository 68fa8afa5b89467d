/*
 * Gson model wrapping the contenttile JSON object, which stays null when the key is absent.
 */
package com.eldenex.entity.home.more.just4u

import com.google.gson.annotations.SerializedName

class Items_ {

	@field:SerializedName("contenttile")
	var contenttile: Contenttile? = null
}
