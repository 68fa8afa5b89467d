/*
 * Carries a general account sign-up payload as a mutable bean. It holds credentials, name,
 * contact, address, card and device fields. Callers create it with the no-argument constructor,
 * assign the fields one by one, and Gson writes each one under its SerializedName key.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

class TSignUpRequest {
    /**
     * JvmField turns each property in this class into a plain public field with no getter or
     * setter, so Java callers assign it directly.
     */
    @JvmField
    @SerializedName("UserName")
    var userName: String? = null
    @JvmField
    @SerializedName("Password")
    var password: String? = null
    @JvmField
    @SerializedName("FirstName")
    var firstName: String? = null
    @JvmField
    @SerializedName("LastName")
    var lastName: String? = null
    @JvmField
    @SerializedName("EmailAddress")
    var emailAddress: String? = null
    @JvmField
    @SerializedName("WellnessCard")
    var wellnessCard: String? = null
    @JvmField
    @SerializedName("DateOfBirth")
    var dateOfBirth: String? = null
    @JvmField
    @SerializedName("ZipCode")
    var zipCode: String? = null
    /**
     * Most keys in this class are PascalCase, but this one is camelCase. Gson matches keys by
     * their exact spelling, so the casing must stay as written.
     */
    @JvmField
    @SerializedName("guId")
    var guId: String? = null
    @JvmField
    @SerializedName("CellNumber")
    var cellNumber: String? = null
    @JvmField
    @SerializedName("AdditionalAddress")
    var additionalAddress: String? = null
    @JvmField
    @SerializedName("Street")
    var street: String? = null
    @JvmField
    @SerializedName("City")
    var city: String? = null
    @JvmField
    @SerializedName("Country")
    var country: String? = null
    @JvmField
    @SerializedName("Region")
    var region: String? = null
    @JvmField
    @SerializedName("AliasPhoneNumber")
    var aliasPhoneNumber: String? = null
    @JvmField
    @SerializedName("DefaultServiceToChannel")
    var defaultServiceToChannel: String? = null

    /**
     * This is also a camelCase key. It stays null unless a caller sets it; a default Gson instance
     * leaves null fields out of the JSON.
     */
    @JvmField
    @SerializedName("deviceId")
    var deviceId: String? = null
}
