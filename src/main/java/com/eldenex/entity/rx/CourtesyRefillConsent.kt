package com.eldenex.entity.rx

import json.JsonName

/**
 * Every field defaults to an empty string, so a key missing from the JSON leaves "" rather than
 * null and callers never need null checks.
 */
class CourtesyRefillConsent {
    @JvmField
    @JsonName("type")
    var type: String = ""

    @JvmField
    @JsonName("customerResponse")
    var customerResponse: String = ""

    @JvmField
    @JsonName("status")
    var status: String = ""

    @JvmField
    @JsonName("consentDate")
    var consentDate: String = ""

    @JvmField
    @JsonName("expirationDate")
    var expirationDate: String = ""

    @JvmField
    @JsonName("lastMaintenanceId")
    var lastMaintenanceId: String = ""

    @JvmField
    @JsonName("lastMaintenanceTimestamp")
    var lastMaintenanceTimestamp: String = ""
}
