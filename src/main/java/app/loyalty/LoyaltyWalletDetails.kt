/*
 * Immutable holder of four loyalty wallet string values, each with a default.
 */
package app.loyalty

data class LoyaltyWalletDetails(
    val loyaltyId: String = "",
    val loyaltyAccountId: String = "",
    val issuerName: String = "",
    val barcodeValue: String = ""
)
