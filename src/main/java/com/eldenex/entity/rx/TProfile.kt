/*
 * Holds a user profile read from or written to JSON through Gson, with each `@SerializedName`
 * tying a capitalized JSON key to a camelCase property. Every property is a nullable `String` that
 * defaults to null, so a key absent from the JSON stays null.
 */
package com.eldenex.entity.rx

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TProfile(
    @SerializedName("UserName") var userName: String? = null,
    @SerializedName("UserID") var userID: String? = null,
    @SerializedName("FirstName") var firstName: String? = null,
    @SerializedName("LastName") var lastName: String? = null,
    @SerializedName("Address1") var address1: String? = null,
    @SerializedName("Address2") var address2: String? = null,
    @SerializedName("City") var city: String? = null,
    @SerializedName("State") var state: String? = null,
    @SerializedName("ZipCodePrefix") var zipCodePrefix: String? = null,
    @SerializedName("Country") var country: String? = null,
    @SerializedName("PhoneNumber") var phoneNumber: String? = null,
    @SerializedName("EmailAddress") var emailAddress: String? = null,
    @SerializedName("WellnessOriginalCardNumber") var wellnessOriginalCardNumber: String? = null,
    @SerializedName("Load2cardToken") var load2cardToken: String? = null
)
