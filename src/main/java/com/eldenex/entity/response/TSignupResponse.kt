/*
 * Signup outcome mapped from capitalized, abbreviated JSON keys to readable names. Data stays an
 * untyped map, so callers must cast its values; Gson turns JSON numbers in it into Double.
 */
package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

class TSignupResponse {

    @JvmField
    @SerializedName("Status")
    var status: String? = null

    @JvmField
    @SerializedName("ErrMsg")
    var errorMessage: String? = null

    @JvmField
    @SerializedName("ErrTyp")
    var errorType: String? = null

    @JvmField
    @SerializedName("ErrCde")
    var errorCode: String? = null

    @JvmField
    @SerializedName("Data")
    var data: Map<String, Any>? = null
}
