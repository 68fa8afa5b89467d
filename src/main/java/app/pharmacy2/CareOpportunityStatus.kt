package app.pharmacy2

/** The kind of care opportunity the pharmacy offers; it decides the card's action. */
enum class CareOpportunityStatus {
    NINETY_DAY_REFILL_ENROLLMENT,
    PRESCRIPTION_REFILL,
    REFILL_DUE_ACUTE,
    REFILL_DUE_PAST,
    REFILL_DUE_UPCOMING,
    ACR
}
