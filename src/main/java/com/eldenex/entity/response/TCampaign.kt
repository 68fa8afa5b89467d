/*
 * Gson-mapped description of one campaign: its id, name, priority, date range, display count and
 * link. Every field is nullable and exposed through @JvmField, so Java callers read the fields
 * directly.
 */
package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

class TCampaign {
    @JvmField
    @SerializedName("campaignId")
    var campaignId: Int? = null

    @JvmField
    @SerializedName("name")
    var name: String? = null

    @JvmField
    @SerializedName("priority")
    var priority: Int? = null

    /**
     * Both dates stay raw strings and are not parsed or checked here.
     */
    @JvmField
    @SerializedName("firstDate")
    var firstDate: String? = null

    @JvmField
    @SerializedName("lastDate")
    var lastDate: String? = null

    @JvmField
    @SerializedName("timesToShow")
    var timesToShow: Int? = null

    @JvmField
    @SerializedName("link")
    var link: String? = null

}
