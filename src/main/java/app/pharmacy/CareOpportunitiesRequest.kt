package app.pharmacy

import com.google.gson.annotations.SerializedName

/**
 * Request object for fetching care opportunities.
 *
 * @param serviceToken The service token for authentication.
 */
data class CareOpportunitiesRequest(
    @SerializedName("serviceToken") val serviceToken: String,
    @SerializedName("guid") val guid: String = "",
    @SerializedName("lastName") val lastName: String = "",
    @SerializedName("dateOfBirth") val dateOfBirth: String = "",
    @SerializedName("pharmacyCustomerNumber") val pharmacyCustomerNumber: String = ""
)
