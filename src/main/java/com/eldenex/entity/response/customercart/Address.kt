/*
 * Cart address read from JSON, with snake_case keys mapped to camelCase properties. All fields are
 * nullable boxed types, so a missing key yields null rather than zero or false. The
 * same_as_billing and save_in_address_book markers arrive as Int, not Boolean.
 */
package com.eldenex.entity.response.customercart

import com.google.gson.annotations.SerializedName

class Address {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("customer_id")
    var customerId: Int? = null

    @SerializedName("region")
    var region: String? = null

    @SerializedName("region_code")
    var regionCode: String? = null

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

    @SerializedName("email")
    var email: String? = null

    @SerializedName("same_as_billing")
    var sameAsBilling: Int? = null

    /**
     * customerAddressId comes from its own key, separate from id and customerId, and none of the
     * three stands in for another.
     */
    @SerializedName("customer_address_id")
    var customerAddressId: Int? = null

    @SerializedName("save_in_address_book")
    var saveInAddressBook: Int? = null
}
