/*
 * Pairs each prescription status constant with its status string.
 */
package pharmacy.rx

internal enum class RxStatus(val status: String) {
    YOUR_PRESCRIPTION_IS_READY("Your prescription is ready"),
    READY_FOR_REFILL("Ready for refill"),
    REFILLABLE("Refillable"),
    SOLD("Sold")
}
