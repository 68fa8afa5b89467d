/*
 * Gson-mapped response whose JSON key load2cardtoken fills the token property.
 */
package com.eldenex.entity.loadtocardquotient

import com.google.gson.annotations.SerializedName

data class TokenResponse(

    @field:SerializedName("load2cardtoken")
    var token: String? = null

)
