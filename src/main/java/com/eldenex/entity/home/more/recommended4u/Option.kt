/*
 * A recommendation option whose items list is read from the singular JSON key "item", not "items".
 */
package com.eldenex.entity.home.more.recommended4u

import com.google.gson.annotations.SerializedName

class Option {

    @SerializedName("content")
    var content: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("item")
    var items: List<RecommendedForYouItem>? = null
}
