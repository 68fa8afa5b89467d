/*
 * Gson body for push unregistration, with the same ID, token and device type fields as
 * registration plus a logout flag that starts false.
 */
package com.eldenex.entity.push

import com.google.gson.annotations.SerializedName

class TUnRegisterPush {

    @JvmField
    @SerializedName("registrationID")
    var registrationID: String?=null

    @JvmField
    @SerializedName("serviceToken")
    var serviceToken: String?=null

    @JvmField
    @SerializedName("deviceType")
    var deviceType: String?="A"

    @JvmField
    @SerializedName("logout")
    var logout: Boolean?=false
}
