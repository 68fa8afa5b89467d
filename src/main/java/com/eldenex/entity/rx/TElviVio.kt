package com.eldenex.entity.rx

import ek.b_2

/**
 * Fields carrying a b_2 name are read under that wire key, not the Kotlin name, so renaming a
 * property leaves the mapping intact. location has no b_2 key, so it is matched by its own name.
 */
class TElviVio {
    @JvmField
    var location: Long = 0L

    @JvmField
    @b_2("prescriptionNumber")
    var rxNumber: Long = 0L

    @JvmField
    @b_2("gcnSequenceNumber")
    var gcnSequenceNumber: String? = null

    @JvmField
    @b_2("medication")
    var medicineName: String? = null

    @JvmField
    @b_2("refillableIndicator")
    var refillableInd: Boolean = false

    @JvmField
    @b_2("readyForRefill")
    var readyToRefill: String? = null

    /**
     * readyForPickup maps to "readyToPickUp" while readyToRefill maps to "readyForRefill"; the
     * names cross over, so keep each key as written.
     */
    @JvmField
    @b_2("readyToPickUp")
    var readyForPickup: String? = null

    /**
     * Despite the property name, this reads the "customerProfileIndicator" key.
     */
    @JvmField
    @b_2("customerProfileIndicator")
    var currentHistoryIndicator: String? = null

    @JvmField
    @b_2("dateOfService")
    var dateOfService: String? = null

    @JvmField
    @b_2("quantityRemaining")
    var quantityRemaining: Double = 0.0

    @JvmField
    @b_2("eid")
    var eid: String? = null

    @JvmField
    @b_2("status")
    var status: Status? = null

    @JvmField
    @b_2("enrolledAutomatedCourtesyRefillIndicator")
    var automatedCourtseyEnroll: String? = ""

    @JvmField
    @b_2("eligibleAutomatedCourtesyRefillIndicator")
    var automatedCourtseyEligible: String? = ""

    /**
     * The misspelled key must stay as it is to match the payload.
     */
    @JvmField
    @b_2("webServiceRefiilableIndicator")
    var webServiceRefiilableIndicator: String? = ""

    @JvmField
    @b_2("customerCourtesyRefillIndicator")
    var customerCourtesyRefillIndicator: String? = null

    @JvmField
    @b_2("customerCourtesyRefillType")
    var customerCourtesyRefillType: String? = null

    @JvmField
    @b_2("customerCourtesyRefillStore")
    var customerCourtesyRefillStore: Int? = null

    @JvmField
    @b_2("customerCourtesyConsentRequired")
    var customerCourtesyConsentRequired: Boolean? = null

    @JvmField
    @b_2("unitsPerDay")
    var unitsPerDay : Int? = null

}
