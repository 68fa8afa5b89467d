package com.eldenex.entity.rx

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * JSON keys come from each JsonFieldName, not the Kotlin property names, so renaming a property is
 * harmless but changing an annotation string breaks mapping. Every field is nullable with a null
 * default, so a missing key leaves null.
 */
@Keep
class TProfile(
    @JsonFieldName("UserName") var userName: String? = null,
    @JsonFieldName("UserID") var userID: String? = null,
    @JsonFieldName("FirstName") var firstName: String? = null,
    @JsonFieldName("LastName") var lastName: String? = null,
    @JsonFieldName("Address1") var address1: String? = null,
    @JsonFieldName("Address2") var address2: String? = null,
    @JsonFieldName("City") var city: String? = null,
    @JsonFieldName("State") var state: String? = null,
    @JsonFieldName("ZipCodePrefix") var zipCodePrefix: String? = null,
    @JsonFieldName("Country") var country: String? = null,
    @JsonFieldName("PhoneNumber") var phoneNumber: String? = null,
    @JsonFieldName("EmailAddress") var emailAddress: String? = null,
    @JsonFieldName("WellnessOriginalCardNumber") var wellnessOriginalCardNumber: String? = null,
    @JsonFieldName("Load2cardToken") var load2cardToken: String? = null
)
