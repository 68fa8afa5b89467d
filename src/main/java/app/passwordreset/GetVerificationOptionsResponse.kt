/*
 * Gson model of a verification-options reply in which every field may be null, and emailAddress
 * holds zero or more addresses as a list.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GetVerificationOptionsResponse(
        @SerializedName("userName") val userName: String? = null,
        @SerializedName("guid") val guid: String? = null,
        @SerializedName("emailAddress") val emailAddress: ArrayList<String>? = null,
        @SerializedName("phoneNumber") val phoneNumber: String? = null
)
