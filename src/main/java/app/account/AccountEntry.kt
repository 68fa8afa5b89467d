package app.account

/** One answer option of a security question; entries are grouped by their question number. */
class AccountEntry {
    var questionNumber: Int = 0
    var questionId: String? = null
    var questionText: String? = null

    fun securityQuestion(): Int = questionNumber
}
