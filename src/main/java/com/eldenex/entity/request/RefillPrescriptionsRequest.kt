package com.eldenex.entity.request

import ek.b_2

/**
 * The first seven fields have no defaults and must be passed, even as null. sourceIndicator
 * defaults to "D" and type to "M" when omitted. Only phoneNumber and type can be changed after the
 * object is built.
 */
data class RefillPrescriptionsRequest(
    @b_2("serviceToken")
    val serviceToken: String?,
    @b_2("location")
    val location: String?,
    @b_2("pickUpDate")
    val pickUpDate: String?,
    @b_2("pickUpTime")
    val pickUpTime: String?,
    @b_2("phoneNumber")
    var phoneNumber: String?,
    @b_2("refillPrescriptions")
    val refillPrescriptions: List<String>?,
    @b_2("refillPrescriptionsWithDate")
    val refillPrescriptionsWithDate: List<RefillPrescription>?,
    @b_2("sourceIndicator")
    val sourceIndicator: String="D",
    @b_2("type")
    var type : String="M"
    )
