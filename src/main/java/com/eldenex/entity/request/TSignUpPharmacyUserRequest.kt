/*
 * Holds a pharmacy user's sign-up payload for Gson: the name on a prescription label, the script
 * number and fill date, contact details, birth date, and lists of security questions and answers,
 * each written under its SerializedName key.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is a private val with no getter, so values go in only through constructor or copy
 * arguments. Gson reads the private fields by reflection, and any argument left out stays null.
 */
data class TSignUpPharmacyUserRequest(
        @SerializedName("serviceToken")
        private val serviceToken: String? = null  ,

        @SerializedName("firstNameOnLabel")
        private val firstNameOnLabel: String? = null  ,

        @SerializedName("lastNameOnLabel")
        private val lastNameOnLabel: String? = null  ,

        @SerializedName("middleInitialOnLabel")
        private val middleInitialOnLabel: String? = null  ,

        @SerializedName("emailAddress")
        private val emailAddress: String? = null  ,

        @SerializedName("phoneNumber")
        private val phoneNumber: String? = null  ,

        @SerializedName("scriptNumber")
        private val scriptNumber: String? = null  ,

        @SerializedName("dateFilled")
        private val dateFilled: String? = null  ,

        @SerializedName("securityQuestions")
        private val securityQuestions: ArrayList<String>? = null  ,

        @SerializedName("securityAnswers")
        private val securityAnswers: ArrayList<String>? = null  ,

        @SerializedName("dateOfBirth")
        private val dateOfBirth: String? = null  ,
)
