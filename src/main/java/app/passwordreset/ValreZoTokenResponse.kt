/*
 * Wire keys "load2cardtoken" and "Status" differ in case from the properties, and Gson matches key
 * names case-sensitively.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

public data class ValreZoTokenResponse(
    @SerializedName("load2cardtoken")
    val load2CardToken: String,
    @SerializedName("Status")
    val status: String
)
