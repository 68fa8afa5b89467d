/*
 * Pairs a shipping Address with a method string.
 */
package com.eldenex.entity.response.customercart

import com.google.gson.annotations.SerializedName

class Shipping {

    @SerializedName("address")
    var address: Address? = null

    @SerializedName("method")
    var method: String? = null

}
