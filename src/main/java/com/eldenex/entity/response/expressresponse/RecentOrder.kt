package com.eldenex.entity.response.expressresponse

import f.g.c.v.b
/**
 * Amounts and timestamps stay raw strings, so any formatting or arithmetic has to parse them
 * first.
 */
class RecentOrder {
    @b("extra_info")
    var extraInfo: ExtraInfo? = null

    /**
     * Null when the key is missing, which is not the same as an empty list.
     */
    @b("items")
    var items: List<Item>? = null

    @b("increment_id")
    var incrementId: String? = null

    @b("grand_total")
    var grandTotal: String? = null

    @b("status")
    var status: String? = null

    @b("view_url")
    var viewUrl: String? = null

    @b("reorder_url")
    var reorderUrl: String? = null

    @b("created_at")
    var createdAt: String? = null
}
