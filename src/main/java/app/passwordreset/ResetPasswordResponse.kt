package app.passwordreset

import json.JsonFieldName

/**
 * Each property binds to the JSON key named in its annotation, so renaming a property keeps the
 * wire format; successFlag stays a string, not a boolean.
 */
data class ResetPasswordResponse(
    @JsonFieldName("expiration") val expiration: Expiration,
    @JsonFieldName("passwordReminderCounter") val passwordReminderCounter: Int,
    @JsonFieldName("passwordReminderTimestamp") val passwordReminderTimestamp: String,
    @JsonFieldName("passwordUpdateDate") val passwordUpdateDate: String,
    @JsonFieldName("pharmacy") val pharmacy: Boolean,
    @JsonFieldName("serviceToken") val serviceToken: String,
    @JsonFieldName("successFlag") val successFlag: String,
    @JsonFieldName("wellness") val wellness: Boolean
)
