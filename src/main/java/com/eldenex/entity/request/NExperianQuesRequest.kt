/*
 * Gson request body gathering identity, contact, address, birth date, login credentials, source,
 * answers and a service token into one JSON object; every field is nullable and defaults to null.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Kotlin also emits a no-arg constructor, so fields can be set by
 * name or assigned later; answers serializes through NExperianAnswer's own mapping.
 */
data class NExperianQuesRequest(

    @field:SerializedName("firstName")
    var firstName: String? = null,

    @field:SerializedName("lastName")
    var lastName: String? = null,

    @field:SerializedName("middleInitial")
    var middleInitial: String? = null,

    @field:SerializedName("phoneNumber")
    var phoneNumber: String? = null,

    @field:SerializedName("streetAddress1")
    var streetAddress1: String? = null,

    @field:SerializedName("streetAddress2")
    var streetAddress2: String? = null,

    @field:SerializedName("city")
    var city: String? = null,

    @field:SerializedName("state")
    var state: String? = null,

    @field:SerializedName("zipCodePrefix")
    var zipCodePrefix: String? = null,

    @field:SerializedName("dateOfBirth")
    var dateOfBirth: String? = null,

    @field:SerializedName("emailAddress")
    var emailAddress: String? = null,

    @field:SerializedName("password")
    var password: String? = null,

    @field:SerializedName("source")
    var source: String? = null,

    @field:SerializedName("answers")
    var answers: NExperianAnswer? = null,

    @field:SerializedName("serviceToken")
    var serviceToken: String? = null

)
