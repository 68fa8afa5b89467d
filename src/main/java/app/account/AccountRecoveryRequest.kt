/*
 * Request body for account recovery: Gson writes each nullable property under its @SerializedName
 * key, and the two answer fields nest as one object.
 */
package app.account

import com.google.gson.annotations.SerializedName

class AccountRecoveryRequest {

    @field:SerializedName("emailAddress") var emailAddress: String? = null
    @field:SerializedName("username") var username: String? = null
    @field:SerializedName("securityQuestionCode") var securityQuestionCode: String? = null
    @field:SerializedName("securityAnswer") var securityAnswer: String? = null
    @field:SerializedName("SecurityQuestionanswers") var securityQuestionAnswers: ExperianAnswers? = null

}
