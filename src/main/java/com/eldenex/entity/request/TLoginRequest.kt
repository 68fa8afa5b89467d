/*
 * Login body: username and password use their field names as keys. The re-auth flag defaults to
 * false and push deregistration defaults to true.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

class TLoginRequest {
    @JvmField
    var username: String? = null
    @JvmField
    var password: String? = null

    @JvmField
    @SerializedName("re_auth_flag")
    var reAuthFlag = false
    @JvmField
    @SerializedName("deviceID")
    var deviceID: String? = null

    @JvmField
    @SerializedName("deregisterPushFlag")
    var deregisterPushFlag: Boolean = true
}
