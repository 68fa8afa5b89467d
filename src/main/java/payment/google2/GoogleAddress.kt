package payment.google2

import app.cart2.Address
import app.model.address.StateRegion
import com.google.gson.annotations.SerializedName

/**
 * Google Pay address as read from JSON. name, postalCode, countryCode and phoneNumber must be
 * present; the rest may be null.
 */
internal data class GoogleAddress(
    @SerializedName("name")
    val name: String,

    @SerializedName("postalCode")
    val postalCode: String,

    @SerializedName("countryCode")
    val countryCode: String,

    @SerializedName("phoneNumber")
    val phoneNumber: String,

    @SerializedName("address1")
    val address1: String?,

    @SerializedName("address2")
    val address2: String?,

    @SerializedName("address3")
    val address3: String?,

    @SerializedName("locality")
    val locality: String?,

    @SerializedName("administrativeArea")
    val administrativeArea: String?,

    @SerializedName("sortingCode")
    val sortingCode: String?
) {
    /**
     * Returns a copy, so the receiver keeps its own phone number.
     */
    fun withPhoneNumber(phoneNumber: String) = this.copy(phoneNumber = phoneNumber)

    /**
     * Maps this Google Pay address to the app's payment address.
     * The phone number is stripped of dashes, spaces and plus signs.
     */
    fun toPaymentAddress(): Address {
        // Only the first two space-separated words are used: "Ann Marie Lee" gives "Ann" and
        // "Marie", and a one-word name leaves lastName empty.
        val firstName = name.split(" ").getOrElse(0) { "" }
        val lastName = name.split(" ").getOrElse(1) { "" }
        // Throws if locality or administrativeArea is null. address3, countryCode and sortingCode
        // are not carried over, and missing address lines are dropped.
        return Address(
            addressId = 0,
            firstName = firstName,
            lastName = lastName,
            company = "",
            street = arrayListOf(address1, address2).filterNotNull(),
            city = locality!!,
            region = StateRegion(code = administrativeArea!!),
            postcode = postalCode,
            phoneNumber = phoneNumber.replace("-", "")
                .replace(" ", "")
                .replace("+", ""),
            isDefaultBilling = false,
            isDefaultShipping = false
        )
    }
}
