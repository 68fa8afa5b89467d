/*
 * Gson model of an ECID status check: a status string and a display message.
 */
package push

import com.google.gson.annotations.SerializedName

data class CheckECIDStatusResp(
    @SerializedName("ecidStatus")
    val ecidStatus: String? = null,
    @SerializedName("displayMessage")
    val displayMessage: String? = null
)
