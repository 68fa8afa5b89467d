/*
 * Plain mutable holder for a loyalty member's number, name, phone numbers, postal address and
 * email; every field starts null, and @Keep stops shrinking tools from renaming or removing them.
 */
package com.eldenex.core.profile

import androidx.annotation.Keep

/**
 * Holds the loyalty profile details.
 */
@Keep
class LoyaltyProfile {
    var loyaltyNumber: String? = null
    var firstName: String? = null
    var lastName: String? = null

    var phoneNumber: String? = null
    var cellNumber: String? = null

    // Address Fields
    var street: String? = null
    var additionalAddress: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var country: String? = null

    // Other Contact Info
    var email: String? = null
}
