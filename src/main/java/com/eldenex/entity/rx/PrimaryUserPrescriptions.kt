package com.eldenex.entity.rx

import com.google.gson.annotations.SerializedName

/**
 * Represents the prescriptions associated with the primary user and whether linked accounts exist.
 *
 * @property primaryUserPrescriptions A list of the primary user's prescriptions, or null.
 * @property hasChildAccounts A flag indicating whether a linked account exists.
 */
data class PrimaryUserPrescriptions(
    @SerializedName("Prescription")
    val primaryUserPrescriptions: List<TElviVio>? = null,
    @SerializedName("LinkAccountExists")
    val hasChildAccounts: Boolean = false,
)
