/*
 * Gson model for the extra_info block of an order, holding entity, store and customer ids as
 * nullable strings.
 */
package com.eldenex.entity.response.expressresponse

import com.google.gson.annotations.SerializedName
class ExtraInfo {
    @SerializedName("entity_id")
    var entityId: String? = null

    @SerializedName("store_id")
    var storeID: String? = null

    @SerializedName("customer_id")
    var customerId: String? = null
}
