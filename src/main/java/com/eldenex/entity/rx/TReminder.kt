package com.eldenex.entity.rx

import json.JsonFieldName

/**
 * Several properties differ from their JSON keys: "sig" fills dosage, and occurenceType and
 * occurences keep a spelling unlike their keys. Missing numeric keys default to zero and flags to
 * false, so zero cannot be told from absent.
 */
data class TReminder(
    @JsonFieldName("occurrenceDay") @JvmField var occurrenceDay: Int = 0,
    @JsonFieldName("deleted") @JvmField var deleted: Boolean = false,
    @JsonFieldName("id") @JvmField var id: Long = 0,
    @JsonFieldName("userId") @JvmField var userId: Long = 0,
    @JsonFieldName("startDate") @JvmField var startDate: Long = 0,
    @JsonFieldName("medicationName") @JvmField var medicationName: String? = null,
    @JsonFieldName("privacyFlag") @JvmField var privacyFlag: Boolean = false,
    @JsonFieldName("occurrenceType") @JvmField var occurenceType: Int = 0,
    @JsonFieldName("sig") @JvmField var dosage: String? = null,
    @JsonFieldName("endDate") @JvmField var endDate: Long = 0,
    @JsonFieldName("occurrences") @JvmField var occurences: List<TOccurrence?>? = null,
    @JsonFieldName("timeZone") @JvmField var timeZone: String? = null,
    @JsonFieldName("lastUpdate") @JvmField var lastUpdate: Long = 0
)
