/*
 * Carries the JSON body for an adult account link, each property written under the key named in
 * its annotation.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

/**
 * Every identifying field may be null; only serviceToken is required.
 */
data class LinkAdultAccountRequest(
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String?,
    @SerializedName("dateFilled")
    val dateFilled: String?,
    @SerializedName("scriptNumber")
    val scriptNumber: String?,
    @SerializedName("zipCode")
    val zipCode: String?,
    @SerializedName("serviceToken")
    val serviceToken: String
)
