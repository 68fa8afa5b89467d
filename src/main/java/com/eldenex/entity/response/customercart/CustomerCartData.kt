/*
 * Top-level cart response envelope; the cart itself sits under data.
 */
package com.eldenex.entity.response.customercart

import com.google.gson.annotations.SerializedName

//Customer Cart
class CustomerCartData {
    @SerializedName("data")
    var data: Data? = null

    /**
     * Typed Any, so Gson yields a String, Double, map or list depending on the JSON value.
     */
    @SerializedName("message")
    var message: Any? = null

    @SerializedName("successful")
    var successful: Boolean? = null

    @SerializedName("code")
    var code: Int? = null
}
