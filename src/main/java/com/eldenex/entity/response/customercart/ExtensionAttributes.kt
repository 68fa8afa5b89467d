/*
 * Carries the cart's shipping assignments, read from the cart's extension_attributes key.
 */
package com.eldenex.entity.response.customercart

import com.google.gson.annotations.SerializedName

class ExtensionAttributes {

    @SerializedName("shipping_assignments")
    var shippingAssignments: List<ShippingAssignment>? = null

}
