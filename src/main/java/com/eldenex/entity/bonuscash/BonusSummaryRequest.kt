/*
 * Gson-mapped request carrying a date range and service token; unset properties stay null, which
 * Gson omits by default.
 */
package com.eldenex.entity.bonuscash

import com.google.gson.annotations.SerializedName

data class BonusSummaryRequest(
    @field:SerializedName("fromDate")
    var fromDate: String? = null,
    @field:SerializedName("toDate")
    var toDate: String? = null,
    @field:SerializedName("serviceToken")
    var serviceToken: String? = null
) {
}
