/*
 * Plain holder for a loyalty member's name, postal address and contact details, plus two numeric
 * membership numbers that stay 0 when unset.
 */
package com.eldenex.core.profile

import androidx.annotation.Keep

@Keep
class RALoyaltyProfile {
    var firstName: String? = null
    var lastName: String? = null
    var additionalAddress: String? = null
    var street: String? = null
    var city: String? = null
    var region: String? = null
    var zipCode: String? = null
    var country: String? = null
    var aliasPhoneNumber: String? = null
    var wellnessNumber: Long = 0
    var email: String? = null
    var plentiNumber: Long = 0
    var cellNumber: String? = null
}
