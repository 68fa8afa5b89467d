/*
 * Holds a billing address in a form Gson can read and write. Each property's backing field is
 * bound by @field:SerializedName to a snake_case JSON key, so the key region_id maps to regionId
 * and region_code maps to regionCode.
 */
package com.eldenex.feature.cart.data.extension

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BillingAddressBridge(
    @field:SerializedName("region") val region: String,
    @field:SerializedName("region_id") val regionId: Int,
    @field:SerializedName("country_id") val countryId: String,
    @field:SerializedName("street") val street: String,
    @field:SerializedName("company") val company: String,
    @field:SerializedName("telephone") val telephone: String,
    @field:SerializedName("postcode") val postcode: String,
    @field:SerializedName("city") val city: String,
    @field:SerializedName("firstname") val firstname: String,
    @field:SerializedName("lastname") val lastname: String,
    @field:SerializedName("region_code") val regionCode: String,

    )
