package app.pharmacy.rx

/**
 * UI model for the "Find by Rx Number" screen.
 * Holds a set of prescriptions and the listener for rx number selection.
 */
data class RxByNumberPrescription(
    val prescriptionSet: Collection<PrescriptionData2>?,
    val rxNumListener: RxNumListener
)
