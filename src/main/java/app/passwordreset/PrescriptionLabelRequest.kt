/*
 * Builds a JSON body of prescription label details plus the serviceToken, with every value
 * required.
 */
package app.passwordreset

import com.google.gson.annotations.SerializedName

/**
 * The two name properties are sent as "firstNameOnLabel" and "lastNameOnLabel", so renaming them
 * in Kotlin keeps the wire format.
 */
data class PrescriptionLabelRequest(
    @SerializedName("firstNameOnLabel")
    val firstName: String,
    @SerializedName("lastNameOnLabel")
    val lastName: String,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String,
    @SerializedName("dateFilled")
    val dateFilled: String,
    @SerializedName("emailAddress")
    val emailAddress: String,
    @SerializedName("scriptNumber")
    val scriptNumber: String,
    @SerializedName("serviceToken")
    val serviceToken: String
)
