/*
 * Gson fills this from a JSON object whose Offer key holds an array of offers.
 */
package app.coupon.model

import com.google.gson.annotations.SerializedName

data class Offers(
    @SerializedName("Offer") val offer: List<Offer>
)
