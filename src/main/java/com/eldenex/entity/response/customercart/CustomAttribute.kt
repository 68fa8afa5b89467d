/*
 * One attribute code with its value, both kept as nullable strings.
 */
package com.eldenex.entity.response.customercart

import com.google.gson.annotations.SerializedName

class CustomAttribute {
    @SerializedName("attribute_code")
    var attributeCode: String? = null

    @SerializedName("value")
    var value: String? = null
}
