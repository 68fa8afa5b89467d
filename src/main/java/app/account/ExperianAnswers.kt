package app.account

import ek.b_2

/**
 * Holds two answers, stored under the numbered keys outWalletAnswer1 and outWalletAnswer2.
 */
data class ExperianAnswers(
    @field:b_2("outWalletAnswer1")
    var outWalletAnswerOne: String? = null,

    @field:b_2("outWalletAnswer2")
    var outWalletAnswerTwo: String? = null
)
