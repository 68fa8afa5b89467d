/*
 * Gson body for push registration, where deviceType starts as "A" and the registration ID and
 * token start null.
 */
package com.eldenex.entity.push

import com.google.gson.annotations.SerializedName

class TRegisterPush {

    @JvmField
    @SerializedName("registrationID")
    var registrationID: String?=null

    @JvmField
    @SerializedName("serviceToken")
    var serviceToken: String?=null

    @JvmField
    @SerializedName("deviceType")
    var deviceType: String?="A"
}
