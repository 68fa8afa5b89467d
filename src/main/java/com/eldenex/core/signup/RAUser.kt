/*
 * Mutable holder for a user's name, password, customer number, enrollment flags and
 * account-relationship flags; every flag starts false.
 */
package com.eldenex.core.signup

import androidx.annotation.Keep

@Keep
class RAUser {
    var userName: String? = null
    var enrolledInWellness: Boolean = false
    var enrolledInPharmacy: Boolean = false
    var wellnessCustomerNumber: String? = null
    var password: String? = null
    var validateUser: Boolean = false
    var acrEnabled: Boolean = false
    var has_child_accounts: Boolean = false
    var is_child_account: Boolean = false
}
