/*
 * Groups one Shipping entry with the Item list it covers, under
 * extension_attributes.shipping_assignments.
 */
package com.eldenex.entity.response.customercart

import com.google.gson.annotations.SerializedName

class ShippingAssignment {

    @SerializedName("shipping")
    var shipping: Shipping? = null

    @SerializedName("items")
    var items: List<Item>? = null

}
