package com.eldenex.entity.response.expressresponse

import f.g.c.v.b
/**
 * Top-level wrapper; recentOrders is null when "recent_orders" is absent from the payload.
 */
class TExpressResponse {
    @b("recent_orders")
    var recentOrders: List<RecentOrder>? = null

}
