/*
 * Describes the cart that Gson places under the envelope's data key, including its line items and
 * its customer, with shipping assignments nested through ExtensionAttributes. All properties are
 * nullable and default to null, so a missing key leaves null instead of failing the parse.
 */
package com.eldenex.entity.response.customercart

import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("is_active")
    var isActive: Boolean? = null

    @SerializedName("is_virtual")
    var isVirtual: Boolean? = null

    @SerializedName("items")
    var items: List<Item_>? = null

    /**
     * itemsCount and itemsQty are read as given; nothing here checks them against the items list.
     */
    @SerializedName("items_count")
    var itemsCount: Int? = null

    /**
     * Int, so a fractional quantity such as 2.5 in the JSON makes Gson's parse fail.
     */
    @SerializedName("items_qty")
    var itemsQty: Int? = null

    @SerializedName("orig_order_id")
    var origOrderId: Int? = null

    @SerializedName("store_id")
    var storeId: Int? = null

    @SerializedName("billing_address")
    var billingAddress: BillingAddress? = null

    @SerializedName("currency")
    var currency: Currency? = null

    @SerializedName("customer")
    var customer: Customer? = null

    @SerializedName("customer_is_guest")
    var customerIsGuest: Boolean? = null

    @SerializedName("customer_note_notify")
    var customerNoteNotify: Boolean? = null

    @SerializedName("customer_tax_class_id")
    var customerTaxClassId: Int? = null

    @SerializedName("extension_attributes")
    var extensionAttributes: ExtensionAttributes? = null

}
