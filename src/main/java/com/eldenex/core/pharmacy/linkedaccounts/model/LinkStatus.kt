package com.eldenex.core.pharmacy.linkedaccounts.model

/**
 * State of a request to link a family member's pharmacy account, as the server writes it.
 */
enum class LinkStatus(val value: String) {
    PENDING("Pending"),
    APPROVED("Approved"),
    REJECTED("Rejected"),
    EXPIRED("Expired"),
}
