package app.passwordreset

import ek.b_2
import java.util.ArrayList

/**
 * Every field is nullable with a null default, so callers must handle each being absent.
 */
data class GetVerificationOptionsResponse(
        @b_2("userName") val userName: String? = null,
        @b_2("guid") val guid: String? = null,
        @b_2("emailAddress") val emailAddress: ArrayList<String>? = null,
        @b_2("phoneNumber") val phoneNumber: String? = null
)
