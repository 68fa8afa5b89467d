/*
 * Defines a JSON body for a label security send request, mapped by Gson: each property is written
 * and read under the key in its @SerializedName annotation. All properties are mutable nullable
 * vars, so a caller can build the object and fill or change fields before it is serialized.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

/**
 * Every property except securityQuestions and securityAnswers defaults to null, so those two lists
 * must be supplied at construction, though null is accepted. optIndicator is the only non-String
 * property.
 */
data class NRxLabelSecuritySendRequest(
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("firstNameOnLabel")
    var firstNameOnLabel: String? = null,
    @SerializedName("lastNameOnLabel")
    var lastNameOnLabel: String? = null,
    @SerializedName("middleInitialOnLabel")
    var middleInitialOnLabel: String?= null,
    @SerializedName("emailAddress")
    var emailAddress: String? = null,
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("scriptNumber")
    var scriptNumber: String? = null,
    @SerializedName("dateFilled")
    var dateFilled: String? = null,
    @SerializedName("streetAddress1")
    var streetAddress1: String? = null,
    @SerializedName("streetAddress2")
    var streetAddress2: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("zipCodePrefix")
    var zipCodePrefix: String? = null,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("optIndicator")
    var optIndicator: Boolean?= null,
    @SerializedName("securityQuestions")
    var securityQuestions: ArrayList<String>?,
    @SerializedName("securityAnswers")
    var securityAnswers: ArrayList<String>?,
    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null,
    @SerializedName("serviceToken")
    var serviceToken: String? = null
) {
}
