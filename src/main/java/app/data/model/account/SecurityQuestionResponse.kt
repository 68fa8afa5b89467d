package app.data.model.account

import com.google.gson.annotations.SerializedName

/**
 * The body RAMobileServices.getSecurityQuestions is read into: the security questions a new account picks from,
 * each in one of four groups (one dropdown a group), with the status of the call and its message on failure.
 */
class SecurityQuestionResponse {
    @SerializedName("questions")
    val questions: List<Question>? = null

    /** "SUCCESS" when the questions came back. */
    @SerializedName("Status")
    val status: String? = null

    @SerializedName("message")
    val message: String? = null

    class Question {
        /** Which of the four dropdowns (1 to 4) the question belongs to. */
        @SerializedName("group")
        val group: Int? = null

        @SerializedName("questionId")
        val questionId: String? = null

        @SerializedName("question")
        val question: String? = null
    }
}
