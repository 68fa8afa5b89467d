/*
 * Two answer strings that Gson maps to outWalletAnswer1 and outWalletAnswer2, nested inside
 * AccountRecoveryRequest.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class ExperianAnswers(
    @field:SerializedName("outWalletAnswer1")
    var outWalletAnswerOne: String? = null,

    @field:SerializedName("outWalletAnswer2")
    var outWalletAnswerTwo: String? = null
)
