package com.eldenex.feature.cart.data.extension

import androidx.annotation.Keep

import json.JsonFieldName

/**
 * Field names on the wire come only from the JsonFieldName annotations, so a property can be
 * renamed freely but its annotation string must stay as the JSON key. Keep stops shrinking from
 * renaming or removing it.
 */
@Keep
data class BillingAddressBridge(
    @field:JsonFieldName("region") val region: String,
    @field:JsonFieldName("region_id") val regionId: Int,
    @field:JsonFieldName("country_id") val countryId: String,
    @field:JsonFieldName("street") val street: String,
    @field:JsonFieldName("company") val company: String,
    @field:JsonFieldName("telephone") val telephone: String,
    @field:JsonFieldName("postcode") val postcode: String,
    @field:JsonFieldName("city") val city: String,
    @field:JsonFieldName("firstname") val firstname: String,
    @field:JsonFieldName("lastname") val lastname: String,
    @field:JsonFieldName("region_code") val regionCode: String,

    )
