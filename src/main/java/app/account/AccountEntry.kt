package app.account

import com.google.gson.annotations.SerializedName

/** One answer option of a security question; entries are grouped by their question number. */
class AccountEntry {
    /** The group (1 to 4) the question belongs to, one dropdown a group. */
    @SerializedName("questionNumber")
    var group: Int = 0
    var questionId: String? = null
    @SerializedName("questionText")
    var question: String? = null
}
