package com.eldenex.entity.response.customercart

import com.google.gson.annotations.SerializedName

/**
 * CartData
 *
 * Represents the data structure for the shopping cart in the server response.
 *
 * Fields:
 * - itemsQty: Total quantity of items in the cart.
 */
class CartData {
    /**
     * The server sends this key in snake case; null when the response omits it.
     */
    @SerializedName("items_qty")
    var itemsQty: Int? = null
}
