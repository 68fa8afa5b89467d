/*
 * Maps each refill origin to the one-letter type code carried in a refill request;
 * RefillRequestMapper sets SCAN's code.
 */
package app.refill

enum class RefillSource(val type: String) {
    SCAN("S"),
    HISTORY("M"),
    MANUAL("A"),
    READY_FOR_REFILL("R")
}
