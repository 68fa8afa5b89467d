/*
 * Gson model for one ordered product, in which every field, quantity included, is a nullable
 * string read from its JSON key.
 */
package com.eldenex.entity.response.expressresponse

import com.google.gson.annotations.SerializedName
class Item {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("sku")
    var sku: String? = null

    @SerializedName("qty")
    var qty: String? = null
}
