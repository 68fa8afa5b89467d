/*
 * Top-level Gson reply holding the recent_orders list, which stays null when that key is absent.
 */
package com.eldenex.entity.response.expressresponse

import com.google.gson.annotations.SerializedName
class TExpressResponse {
    @SerializedName("recent_orders")
    var recentOrders: List<RecentOrder>? = null

}
