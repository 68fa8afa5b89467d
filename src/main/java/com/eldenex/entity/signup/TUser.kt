/*
 * Holds the signed-in user as Gson reads it, with enrolment flags, service token and expiry
 * details; @Keep stops code shrinking from removing or renaming the class.
 */
package com.eldenex.entity.signup

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TUser {

    @JvmField
    var firstName: String? = null

    @JvmField
    var lastName: String? = null

    @JvmField
    var emailAddress: String? = null

    @JvmField
    var automatedCourtseyRefillFlag : String? = null

    /**
     * Read from the JSON key serviceToken; the next three flags likewise read pharmacy, wellness
     * and uba.
     */
    @JvmField
    @SerializedName("serviceToken")
    var authenticatingTicket: String? = null

    @JvmField
    @SerializedName("pharmacy")
    var enrolledInPharmacy: Boolean = false

    @JvmField
    @SerializedName("wellness")
    var enrolledInWellness: Boolean = false

    @JvmField
    @SerializedName("uba")
    var isUBA: Boolean = false

    @JvmField
    var wellnessCustomerNumber: String? = null

    @JvmField
    var isChildAccount: Boolean = false

    @JvmField
    var hasChildAccounts: Boolean = false

    @JvmField
    var sessionExpiryDateTime: Long = 0

    /**
     * Starts non-null, so it survives an absent expiration key.
     */
    @JvmField
    var expiration: Expiration = Expiration()


    class Expiration{
        @JvmField
        var standard : String? ="";
        @JvmField
        var elevated : String? ="";
        @JvmField
        var elevatedTimeInMilies: Long? = 0
        @JvmField
        var standardTimeInMillies: Long? = 0
    }


}
