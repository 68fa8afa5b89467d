package app.data.model.account

import com.google.gson.annotations.SerializedName

/**
 * The body RAMobileServices.getSecurityQuestions is read into: the security questions a new account picks from,
 * each in one of four groups (one dropdown a group), with the status of the call and its message on failure. The keys
 * are those of the same endpoint read as RAResponseWrapper<List<AccountEntry>>.
 */
class SecurityQuestionResponse {
    @SerializedName("Data")
    val questions: List<Question>? = null

    /** "SUCCESS" when the questions came back. */
    @SerializedName("Status")
    val status: String? = null

    @SerializedName("ErrMsg")
    val message: String? = null

    class Question {
        /** Which of the four dropdowns (1 to 4) the question belongs to. */
        @SerializedName("questionNumber")
        val group: Int? = null

        @SerializedName("questionId")
        val questionId: String? = null

        @SerializedName("questionText")
        val question: String? = null
    }
}
