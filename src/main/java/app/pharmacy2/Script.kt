package app.pharmacy2

/**
 * Prescription record.
 */

data class Script(
    val location: Int?,
    val rxNumber: String?,
    val dateOfService: String?,
    val quantityAuthorized: String?,
    val quantityDispensed: Double?,
    val owedQuantity: String?,
    val daysSupply: Int?,
    val numberOfRefillsAuthorized: Int?,
    val refillNumber: Int?,
    val refillRemaining: Int?,
    val refillUntilDate: String?,
    val dateAuthorized: String?,
    val medicationType: String?,
    val expirationDate: String?,
    val directions: String?,
    val patientPayAmount: Double?,
    val recentRefill: String?,
    val fullPrescriptionNumber: String?,
    val status: ScriptStatus?,
    val medication: Medication?

)
