/*
 * Holds the ValidatingUPCs object, which is null when that key is missing.
 */
package app.coupon.model

import com.google.gson.annotations.SerializedName

data class OfferRedemption(
    @SerializedName("ValidatingUPCs") val validatingUPCs: UPC?
)
