/*
 * Region details for an address: a code, a name and a numeric id, all nullable.
 */
package com.eldenex.entity.response.customercart

import com.google.gson.annotations.SerializedName

class Region {

    @SerializedName("region_code")
    var regionCode: String? = null

    @SerializedName("region")
    var region: String? = null

    @SerializedName("region_id")
    var regionId: Int? = null

}
