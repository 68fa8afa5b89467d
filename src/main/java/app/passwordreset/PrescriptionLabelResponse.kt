package app.passwordreset

import json.JsonFieldName

/**
 * Unlike LoginResponse, serviceToken and expiration are nullable here, so callers must check both
 * before use; passwordReminderCounter is an Int.
 */
data class PrescriptionLabelResponse(
    @JsonFieldName("serviceToken")
    val serviceToken: String?,
    @JsonFieldName("pharmacy")
    val pharmacy: Boolean,
    @JsonFieldName("wellness")
    val wellness: Boolean,
    @JsonFieldName("uba")
    val uba: Boolean,
    @JsonFieldName("expiration")
    val expiration: Expiration2?,
    @JsonFieldName("passwordUpdateDate")
    val passwordUpdateDate: String,
    @JsonFieldName("passwordReminderTimestamp")
    val passwordReminderTimestamp: String,
    @JsonFieldName("passwordReminderCounter")
    val passwordReminderCounter: Int
)
