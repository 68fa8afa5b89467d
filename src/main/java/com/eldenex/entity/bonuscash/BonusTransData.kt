package com.eldenex.entity.bonuscash

import com.google.gson.annotations.SerializedName

/**
 * Keys are capitalized here, unlike the request, and each must match the payload exactly or the
 * field stays null.
 */
data class BonusTransData(
    @field:b("Earns")
    var earns: List<BonusEarnsData>? = null,
    @field:b("Expires")
    var expires: String? = null,
    @field:b("Store")
    var store: String? = null,
    @field:b("StoreTrans")
    var storeTrans: String? = null,
    @field:b("TranDate")
    var tranDate: String? = null
) {
}
