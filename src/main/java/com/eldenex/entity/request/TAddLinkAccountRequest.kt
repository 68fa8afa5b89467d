/*
 * Mutable Gson body carrying link-account user name, password and service token, each null until
 * assigned.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

class TAddLinkAccountRequest {
    @SerializedName("linkAccountPassword")
    var linkAccountPassword: String? = null

    @SerializedName("linkAccountUserName")
    var linkAccountUserName: String? = null

    @SerializedName("serviceToken")
    var serviceToken: String? = null

}
