/*
 * Gson target for the list of strings under the JSON key UPC.
 */
package app.coupon.model

import com.google.gson.annotations.SerializedName

data class UPC(
    @SerializedName("UPC") val upc: List<String>
)
