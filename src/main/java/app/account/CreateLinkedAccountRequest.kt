/*
 * Request body for creating a linked account. It holds the service token and login credentials,
 * the name, script number and fill date as printed on a prescription label, contact details, and
 * separate lists of security questions and answers.
 */
package app.account

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so callers set only what a request needs; as a data class it
 * gets equals, hashCode, toString and copy over all thirteen properties.
 */
data class CreateLinkedAccountRequest(
    @field:SerializedName("serviceToken") var serviceToken: String? = null,
    @field:SerializedName("username") var username: String? = null,
    @field:SerializedName("password") var password: String? = null,
    @field:SerializedName("firstNameOnLabel") var firstNameOnLabel: String? = null,
    @field:SerializedName("lastNameOnLabel") var lastNameOnLabel: String? = null,
    @field:SerializedName("middleInitialOnLabel") var middleInitialOnLabel: String? = null,
    @field:SerializedName("phoneNumber") var phoneNumber: String? = null,
    @field:SerializedName("scriptNumber") var scriptNumber: String? = null,
    @field:SerializedName("dateFilled") var dateFilled: String? = null,
    @field:SerializedName("dateOfBirth") var dateOfBirth: String? = null,
    @field:SerializedName("emailAddress") var emailAddress: String? = null,
    @field:SerializedName("securityQuestions") var securityQuestions: ArrayList<String>? = null,
    @field:SerializedName("securityAnswers") var securityAnswers: ArrayList<String>? = null
)
