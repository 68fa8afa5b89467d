/*
 * One line item in the cart's own items list, keyed the same as Item.
 */
package com.eldenex.entity.response.customercart

import com.google.gson.annotations.SerializedName

class Item_ {

    @SerializedName("item_id")
    var itemId: Int? = null

    @SerializedName("sku")
    var sku: String? = null

    /**
     * Int, so Gson rejects a fractional qty such as 1.5 with a parse error.
     */
    @SerializedName("qty")
    var qty: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("price")
    var price: Double? = null

    @SerializedName("product_type")
    var productType: String? = null

    @SerializedName("quote_id")
    var quoteId: String? = null

}
