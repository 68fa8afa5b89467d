package push

import ek.b_2

/**
 * Registration payload; only sourceSystem has a non-null default, "android".
 */
data class RegisterDeRegister(
    @b_2("pushToken")
    val pushToken: String? = null,
    @b_2("ecid")
    val ecid: String? = null,
    @b_2("serviceToken")
    val serviceToken: String? = null,
    @b_2("username")
    val username: String? = null,
    @b_2("sourceSystem")
    val sourceSystem: String? = "android",
    @b_2("customerConsent")
    val customerConsent: List<CustomerConsentRequest>? = null
)
