package push

import ek.b_2

/**
 * Unlike registration, username defaults to empty and isDeletedUser to false.
 */
data class RegisterDeRegisterForUnStitching(
    @b_2("pushToken")
    val pushToken: String? = null,
    @b_2("ecid")
    val ecid: String? = null,
    @b_2("serviceToken")
    val serviceToken: String? = null,
    @b_2("username")
    val username: String? = "",
    @b_2("sourceSystem")
    val sourceSystem: String? = "android",
    @b_2("isDeletedUser")
    val isDeletedUser: Boolean? = false,
    @b_2("customerConsent")
    val customerConsent: List<CustomerConsentRequest>? = null
)
