package push

import ek.b_2

/**
 * One consent entry; unset fields are null and may be left out when serialized.
 */
data class CustomerConsentRequest(
    @b_2("consentType")
    val consentType: String? = null,
    @b_2("channel")
    val channel: String? = null,
    @b_2("optIn")
    val optIn: Boolean? = null
)
