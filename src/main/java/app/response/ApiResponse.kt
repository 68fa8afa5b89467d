package app.response

import com.google.gson.annotations.SerializedName

/**
 * Field names follow the server's JSON keys. Every property is nullable, so a key missing from the
 * payload leaves it null.
 */
class ApiResponse {
    @SerializedName("Data")
    val data: UserData? = null

    /** Why the identity check failed: its kind ("INT…" unreachable, "EXPRN…" wrong answers) and the text to show. */
    @SerializedName("errorDetail")
    val errorDetail: ErrorDetail? = null

    /**
     * Typed Any so that a value of any JSON shape can be held here.
     */
    @SerializedName("ErrCde")
    val errorCode: Any? = null

    @SerializedName("ErrMsg")
    val errorMessage: String? = null

    /** "SUCCESS" or "ERROR" (the legacy sign-up answers). */
    @SerializedName("Status")
    val status: String? = null

    /**
     * Declared inner, so every instance is tied to an outer ApiResponse.
     */
    inner class UserData() {

        @SerializedName("userName")
        val userName: String? = null

        @SerializedName("securityQuestions")
        val securityQuestions: Any? = null

        @SerializedName("successFlag")
        val successFlag: String? = null

        /** Whether the customer search found an account for the form's details. */
        @SerializedName("accountFound")
        val accountFoundValue: Boolean? = null

        @SerializedName("serviceToken")
        val serviceToken: String? = null

        /** The prescription-label search: the customer it found and whether that customer already has an account. */
        @SerializedName("accountId")
        val accountId: String? = null

        @SerializedName("registrationStatus")
        val registrationStatus: String? = null

        /** The wellness sign-up: whether the account was made, and its state. */
        @SerializedName("accountCreated")
        val accountCreated: Boolean? = null

        @SerializedName("accountStatus")
        val accountStatus: String? = null

        /** The pharmacy sign-up: which enrollments went through, and the new account's token with its expiries. */
        @SerializedName("enrolledInWellness")
        val enrolledInWellness: Boolean? = null

        @SerializedName("enrolledInPharmacy")
        val enrolledInPharmacy: Boolean? = null

        @SerializedName("token")
        val token: String? = null

        @SerializedName("expiration")
        val expiration: TokenExpiration? = null

    }

    class TokenExpiration {
        @SerializedName("accessTokenExpiry")
        val accessTokenExpiry: String? = null

        @SerializedName("refreshTokenExpiry")
        val refreshTokenExpiry: String? = null
    }

    class ErrorDetail {
        @SerializedName("errorType")
        val errorType: String? = null

        @SerializedName("responseMessage")
        val responseMessage: String? = null
    }
}
