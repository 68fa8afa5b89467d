/*
 * Customer address variant whose region is a nested Region object rather than text. Its
 * default-shipping and default-billing markers are nullable Booleans. It has no email or
 * same_as_billing fields, so it cannot replace Address without mapping.
 */
package com.eldenex.entity.response.customercart

import com.google.gson.annotations.SerializedName

class Address_ {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("customer_id")
    var customerId: Int? = null

    /**
     * Expects a JSON object under region; a plain string there makes Gson fail to parse.
     */
    @SerializedName("region")
    var region: Region? = null

    @SerializedName("region_id")
    var regionId: Int? = null

    @SerializedName("country_id")
    var countryId: String? = null

    @SerializedName("street")
    var street: List<String>? = null

    @SerializedName("company")
    var company: String? = null

    @SerializedName("telephone")
    var telephone: String? = null

    @SerializedName("postcode")
    var postcode: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("firstname")
    var firstname: String? = null

    @SerializedName("lastname")
    var lastname: String? = null

    @SerializedName("default_shipping")
    var defaultShipping: Boolean? = null

    @SerializedName("default_billing")
    var defaultBilling: Boolean? = null
}
