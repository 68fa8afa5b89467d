package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

data class NExperianQuesRequest(

    @field:b("firstName")
    var firstName: String? = null,

    @field:b("lastName")
    var lastName: String? = null,

    @field:b("middleInitial")
    var middleInitial: String? = null,

    @field:b("phoneNumber")
    var phoneNumber: String? = null,

    @field:b("streetAddress1")
    var streetAddress1: String? = null,

    @field:b("streetAddress2")
    var streetAddress2: String? = null,

    @field:b("city")
    var city: String? = null,

    @field:b("state")
    var state: String? = null,

    @field:b("zipCodePrefix")
    var zipCodePrefix: String? = null,

    @field:b("dateOfBirth")
    var dateOfBirth: String? = null,

    @field:b("emailAddress")
    var emailAddress: String? = null,

    @field:b("password")
    var password: String? = null,

    @field:b("source")
    var source: String? = null,

    @field:b("answers")
    var answers: NExperianAnswer? = null,

    @field:b("serviceToken")
    var serviceToken: String? = null

)
