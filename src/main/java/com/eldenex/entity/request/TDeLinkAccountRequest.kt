/*
 * Mutable Gson body naming a person by Int id with a service token; personId starts at 0.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

class TDeLinkAccountRequest {

    @SerializedName("personId")
    var personId: Int = 0

    @SerializedName("serviceToken")
    var serviceToken: String? = null

}
