/*
 * Gson model for one recent order that nests an ExtraInfo and a list of Item, while total, status,
 * date and links stay raw nullable strings.
 */
package com.eldenex.entity.response.expressresponse

import com.google.gson.annotations.SerializedName
class RecentOrder {
    @SerializedName("extra_info")
    var extraInfo: ExtraInfo? = null

    /**
     * Left null, not empty, when the reply has no items key.
     */
    @SerializedName("items")
    var items: List<Item>? = null

    @SerializedName("increment_id")
    var incrementId: String? = null

    @SerializedName("grand_total")
    var grandTotal: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("view_url")
    var viewUrl: String? = null

    @SerializedName("reorder_url")
    var reorderUrl: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null
}
