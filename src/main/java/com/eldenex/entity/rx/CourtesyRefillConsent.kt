/*
 * Holds one courtesy refill consent record as Gson reads it, with each @SerializedName key mapped
 * straight to a public mutable field. The dates and the timestamp stay raw strings, so any parsing
 * or comparison of them is left to the caller.
 */
package com.eldenex.entity.rx

import com.google.gson.annotations.SerializedName

class CourtesyRefillConsent {
    @JvmField
    @SerializedName("type")
    var type: String = ""

    @JvmField
    @SerializedName("customerResponse")
    var customerResponse: String = ""

    @JvmField
    @SerializedName("status")
    var status: String = ""

    @JvmField
    @SerializedName("consentDate")
    var consentDate: String = ""

    @JvmField
    @SerializedName("expirationDate")
    var expirationDate: String = ""

    @JvmField
    @SerializedName("lastMaintenanceId")
    var lastMaintenanceId: String = ""

    @JvmField
    @SerializedName("lastMaintenanceTimestamp")
    var lastMaintenanceTimestamp: String = ""
}
