/*
 * Holds the customer record found under a cart's customer key, filled by Gson from the JSON keys
 * named in each @SerializedName rather than from the Kotlin property names. Every property starts
 * as null and stays null when its key is absent, so callers must null-check before use.
 */
package com.eldenex.entity.response.customercart

import com.google.gson.annotations.SerializedName

class Customer {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("group_id")
    var groupId: Int? = null

    @SerializedName("default_billing")
    var defaultBilling: String? = null

    @SerializedName("default_shipping")
    var defaultShipping: String? = null

    /**
     * Timestamps and dob stay as the raw JSON strings; nothing here parses them into dates.
     */
    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("created_in")
    var createdIn: String? = null

    @SerializedName("dob")
    var dob: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("firstname")
    var firstname: String? = null

    @SerializedName("lastname")
    var lastname: String? = null

    @SerializedName("store_id")
    var storeId: Int? = null

    @SerializedName("website_id")
    var websiteId: Int? = null

    /**
     * Null, not an empty list, when the addresses key is missing.
     */
    @SerializedName("addresses")
    var addresses: List<Address_>? = null

    @SerializedName("disable_auto_group_change")
    var disableAutoGroupChange: Int? = null

    @SerializedName("extension_attributes")
    var extensionAttributes: ExtensionAttributes_? = null

    @SerializedName("custom_attributes")
    var customAttributes: List<CustomAttribute>? = null

    @SerializedName("taxvat")
    var taxvat: String? = null

}
