package app.account

import ek.b_2

/**
 * Every field is optional and nullable, so only the values set are filled in. Each field carries a
 * b_2 annotation naming its key.
 */
data class CreateLinkedAccountRequest(
    @field:b_2("serviceToken") var serviceToken: String? = null,
    @field:b_2("username") var username: String? = null,
    @field:b_2("password") var password: String? = null,
    @field:b_2("firstNameOnLabel") var firstNameOnLabel: String? = null,
    @field:b_2("lastNameOnLabel") var lastNameOnLabel: String? = null,
    @field:b_2("middleInitialOnLabel") var middleInitialOnLabel: String? = null,
    @field:b_2("phoneNumber") var phoneNumber: String? = null,
    @field:b_2("scriptNumber") var scriptNumber: String? = null,
    @field:b_2("dateFilled") var dateFilled: String? = null,
    @field:b_2("dateOfBirth") var dateOfBirth: String? = null,
    @field:b_2("emailAddress") var emailAddress: String? = null,
    @field:b_2("securityQuestions") var securityQuestions: ArrayList<String>? = null,
    @field:b_2("securityAnswers") var securityAnswers: ArrayList<String>? = null
)
