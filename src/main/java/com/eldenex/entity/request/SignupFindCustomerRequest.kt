/*
 * Gson-mapped customer lookup body built from identity and contact fields. The property
 * zipCodePrefix is written and read under the JSON key "zipCode", not under its own name.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

data class SignupFindCustomerRequest(
        @SerializedName("firstName")
        var firstName: String? = null,

        @SerializedName("lastName")
        var lastName: String? = null,

        @SerializedName("dateOfBirth")
        var dateOfBirth: String? = null,

        @SerializedName("emailAddress")
        var emailAddress: String? = null,

        @SerializedName("phoneNumber")
        var phoneNumber: String? = null,

        @SerializedName("zipCode")
        var zipCodePrefix: String? = null
)
