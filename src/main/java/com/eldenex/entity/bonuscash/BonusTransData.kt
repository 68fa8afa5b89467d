/*
 * Gson model of one bonus transaction that maps capitalised JSON keys such as "TranDate" to
 * properties and nests earns as BonusEarnsData. Dates stay raw strings, so callers parse them.
 */
package com.eldenex.entity.bonuscash

import com.google.gson.annotations.SerializedName

data class BonusTransData(
    @field:SerializedName("Earns")
    var earns: List<BonusEarnsData>? = null,
    @field:SerializedName("Expires")
    var expires: String? = null,
    @field:SerializedName("Store")
    var store: String? = null,
    @field:SerializedName("StoreTrans")
    var storeTrans: String? = null,
    @field:SerializedName("TranDate")
    var tranDate: String? = null
) {
}
