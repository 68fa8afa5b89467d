/*
 * Transaction totals for the request: price and currency code as the given strings, with status
 * fixed to "ESTIMATED". Equality and hashing compare the strings as text, so "10.00" and "10.0"
 * count as different.
 */
package payment.google

import com.google.gson.annotations.SerializedName
internal class TransactionInfo2(
    totalPrice: String,
    currencyCode: String
) {
    @SerializedName("totalPriceStatus")
    private val totalPriceStatus = "ESTIMATED"
    /**
     * Kept as a string rather than a number, so the caller's formatting reaches the JSON
     * unchanged.
     */
    @SerializedName("totalPrice")
    private val totalPrice = totalPrice
    @SerializedName("currencyCode")
    private val currencyCode = currencyCode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionInfo2) return false
        if (totalPriceStatus != other.totalPriceStatus) return false
        if (totalPrice != other.totalPrice) return false
        if (currencyCode != other.currencyCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = totalPriceStatus.hashCode()
        result = 31 * result + totalPrice.hashCode()
        result = 31 * result + currencyCode.hashCode()
        return result
    }

    override fun toString(): String =
        "GoogleTransactionInfo(totalPriceStatus=$totalPriceStatus, totalPrice=$totalPrice, currencyCode=$currencyCode)"
}
