/*
 * Mutable account record holding credentials, child-account and enrollment flags, tier text and
 * customer number; every flag starts false and every string starts null.
 */
package com.eldenex.core.signup

import androidx.annotation.Keep

@Keep
class User {
    var userName: String? = null
    var password: String? = null
    var is_child_account: Boolean = false
    var has_child_accounts: Boolean = false
    var isUba: Boolean = false
    var currentTierDescription: String? = null
    var enrolledInLoyalty: Boolean = false
    var enrolledInPharmacy: Boolean = false
    var customerNumber: String? = null
    var acrEnabled: Boolean = false
}
