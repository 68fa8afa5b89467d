/*
 * Gson-mapped request body holding one nullable service token string.
 */
package com.eldenex.entity.loadtocardquotient

import com.google.gson.annotations.SerializedName

data class TokenRequestLoggedInUser(

    @field:SerializedName("serviceToken")
    var serviceToken: String? = null

)
