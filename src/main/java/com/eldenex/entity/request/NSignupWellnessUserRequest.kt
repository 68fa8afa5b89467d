/*
 * Gson-mapped body for a wellness signup, carrying name, contact, address, birth date, credentials
 * and a service token. Each JSON key is the same as its property name.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor and callers can fill only the fields they need. optIndicator is a Boolean? and can
 * be true, false or unset.
 */
data class NSignupWellnessUserRequest(
        @SerializedName("firstName")
        var firstName: String? = null,

        @SerializedName("lastName")
        var lastName: String? = null,

        @SerializedName("middleInitial")
        var middleInitial: String? = null,

        @SerializedName("optIndicator")
        var optIndicator: Boolean? = null,

        @SerializedName("phoneNumber")
        var phoneNumber: String? = null,

        @SerializedName("source")
        var source: String? = null,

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

        @SerializedName("dateOfBirth")
        var dateOfBirth: String? = null,

        @SerializedName("emailAddress")
        var emailAddress: String?= null,

        @SerializedName("password")
        var password: String?=null,

        @SerializedName("serviceToken")
        var serviceToken: String?=null
)
