/*
 * Builds a refill-from-history body. The outer object holds the device ID and ticket,
 * refillFromHistory holds the store, pickup and contact details, and its prescriptionList names
 * the prescriptions to refill.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

class THistoryRefillRequest {
    @JvmField
    @SerializedName("deviceID")
    var deviceId: String? = null
    @JvmField
    @SerializedName("authenticating_ticket")
    var authenticationTicket: String? = null
    @JvmField
    var refillFromHistory: TRefillScan? = null

    /**
     * TPrescription is an inner class, so it can only be created through an outer instance. This
     * helper binds the new instance to this request.
     */
    fun getPrescriptionInstance(): TPrescription {
        return TPrescription()
    }

    /**
     * Also an inner class, created as request.TRefillScan(). Courtesy refill defaults to true and
     * sourceIndicator defaults to "D".
     */
    inner class TRefillScan {
        @JvmField
        var prescriptionList: List<TPrescription>? = null
        @JvmField
        var sourceIndicator: String? = "D"
        @JvmField
        var storeNumber: String? = null
        @JvmField
        var lastName: String? = ""
        @JvmField
        var pickupDate: String? = null
        @JvmField
        var pickupTime: String? = null
        @JvmField
        var automaticCourtesyRefill = true
        @JvmField
        var emailId: String? = ""
        @JvmField
        var phoneNumber: String? = ""
    }

    inner class TPrescription {
        @JvmField
        var rxNumber: String? = null
        @JvmField
        var location: String? = null
        @JvmField
        var dateOfService: String? = null
    }
}
