package com.eldenex.entity.response.expressresponse

import f.g.c.v.b
/**
 * Keys come from the "extra_info" object of a recent order; every field stays null when its key is
 * absent.
 */
class ExtraInfo {
    @b("entity_id")
    var entityId: String? = null

    @b("store_id")
    var storeID: String? = null

    @b("customer_id")
    var customerId: String? = null
}
