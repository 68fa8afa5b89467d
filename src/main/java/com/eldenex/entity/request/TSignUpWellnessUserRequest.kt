/*
 * Holds a wellness user's sign-up payload for Gson. It is built once from constructor arguments,
 * because every property is private and read-only, and any argument left out stays null.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

/**
 * opindicator is a nullable Boolean, so the payload can carry true, false, or no value for it.
 */
data class TSignUpWellnessUserRequest(
        @SerializedName("firstName")
        private val firstName: String? = null,

        @SerializedName("lastName")
        private val lastName: String? = null  ,

        @SerializedName("emailAddress")
        private val emailAddress: String? = null ,

        @SerializedName("phoneNumber")
        private val phoneNumber: String? = null,

        @SerializedName("source")
        private val source: String? = null ,

        @SerializedName("password")
        private val password: String? = null  ,

        @SerializedName("opindicator")
        private val opindicator: Boolean? = null ,

        @SerializedName("serviceToken")
        private val serviceToken: String? = null ,
        )
