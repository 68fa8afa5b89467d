package app.data.model.account

import app.account.AccountEntry
import com.google.gson.annotations.SerializedName

/**
 * The body RAMobileServices.getSecurityQuestions is read into: the security questions a new account picks from,
 * each in one of four groups by its question number (one dropdown a group), with the status of the call and its
 * message on failure. The keys are those of the same endpoint read as RAResponseWrapper<List<AccountEntry>>.
 */
class SecurityQuestionResponse {
    @SerializedName("Data")
    val questions: List<AccountEntry>? = null

    /** "SUCCESS" when the questions came back. */
    @SerializedName("Status")
    val status: String? = null

    @SerializedName("ErrMsg")
    val message: String? = null
}
