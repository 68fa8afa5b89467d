/*
 * Holds one prescription record as Gson reads it: each @SerializedName key fills the field below
 * it, location has none and reads a key of its own name, and @JvmField exposes plain public fields
 * to Java. Absent keys keep the initial values.
 */
package com.eldenex.entity.rx

import com.google.gson.annotations.SerializedName

class TElviVio {
    @JvmField
    var location: Long = 0L

    @JvmField
    @SerializedName("prescriptionNumber")
    var rxNumber: Long = 0L

    @JvmField
    @SerializedName("gcnSequenceNumber")
    var gcnSequenceNumber: String? = null

    @JvmField
    @SerializedName("medication")
    var medicineName: String? = null

    @JvmField
    @SerializedName("refillableIndicator")
    var refillableInd: Boolean = false

    /**
     * Kotlin names and JSON keys cross over here: readyToRefill reads "readyForRefill" and
     * readyForPickup reads "readyToPickUp", so go by the key when mapping.
     */
    @JvmField
    @SerializedName("readyForRefill")
    var readyToRefill: String? = null

    @JvmField
    @SerializedName("readyToPickUp")
    var readyForPickup: String? = null

    @JvmField
    @SerializedName("customerProfileIndicator")
    var currentHistoryIndicator: String? = null

    @JvmField
    @SerializedName("dateOfService")
    var dateOfService: String? = null

    @JvmField
    @SerializedName("quantityRemaining")
    var quantityRemaining: Double = 0.0

    @JvmField
    @SerializedName("eid")
    var eid: String? = null

    @JvmField
    @SerializedName("status")
    var status: Status? = null

    /**
     * These three indicators start as an empty string, unlike the other String fields, so an
     * absent key gives "" rather than null.
     */
    @JvmField
    @SerializedName("enrolledAutomatedCourtesyRefillIndicator")
    var automatedCourtseyEnroll: String? = ""

    @JvmField
    @SerializedName("eligibleAutomatedCourtesyRefillIndicator")
    var automatedCourtseyEligible: String? = ""

    @JvmField
    @SerializedName("webServiceRefiilableIndicator")
    var webServiceRefiilableIndicator: String? = ""

    @JvmField
    @SerializedName("customerCourtesyRefillIndicator")
    var customerCourtesyRefillIndicator: String? = null

    @JvmField
    @SerializedName("customerCourtesyRefillType")
    var customerCourtesyRefillType: String? = null

    @JvmField
    @SerializedName("customerCourtesyRefillStore")
    var customerCourtesyRefillStore: Int? = null

    @JvmField
    @SerializedName("customerCourtesyConsentRequired")
    var customerCourtesyConsentRequired: Boolean? = null

    @JvmField
    @SerializedName("unitsPerDay")
    var unitsPerDay : Int? = null

}
