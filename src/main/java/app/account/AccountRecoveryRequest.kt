package app.account

import ek.b_2

/**
 * Recovery may identify the account by email or username, with one security answer.
 */
class AccountRecoveryRequest {

    @field:b_2("emailAddress") var emailAddress: String? = null
    @field:b_2("username") var username: String? = null
    @field:b_2("securityQuestionCode") var securityQuestionCode: String? = null
    @field:b_2("securityAnswer") var securityAnswer: String? = null
    /**
     * This key is spelled "SecurityQuestionanswers" unlike the camelCase keys around it.
     */
    @field:b_2("SecurityQuestionanswers") var securityQuestionAnswers: ExperianAnswers? = null

}
