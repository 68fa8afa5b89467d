package app.pharmacy.rx

/**
 * UI model representing an "Add Prescription" card.
 * Holds the prescription data and the listener for rx number selection.
 */
data class RxAddPrescription(
    val data: PrescriptionData2,
    val rxNumListener: RxNumListener
)
