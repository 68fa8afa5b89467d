/*
 * Request body for refilling prescriptions; it carries the pickup location, date, time and phone
 * number, plus the prescriptions as plain strings and as number–date pairs.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

/**
 * sourceIndicator and type default to "D" and "M"; only phoneNumber and type can be reassigned
 * after construction.
 */
data class RefillPrescriptionsRequest(
    @SerializedName("serviceToken")
    val serviceToken: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("pickUpDate")
    val pickUpDate: String?,
    @SerializedName("pickUpTime")
    val pickUpTime: String?,
    @SerializedName("phoneNumber")
    var phoneNumber: String?,
    @SerializedName("refillPrescriptions")
    val refillPrescriptions: List<String>?,
    @SerializedName("refillPrescriptionsWithDate")
    val refillPrescriptionsWithDate: List<RefillPrescription>?,
    @SerializedName("sourceIndicator")
    val sourceIndicator: String="D",
    @SerializedName("type")
    var type : String="M"
    )
