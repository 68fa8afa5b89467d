/*
 * Gson-mapped request body holding one nullable wellness number field.
 */
package com.eldenex.entity.loadtocardquotient

import com.google.gson.annotations.SerializedName

data class TokenRequestGuestUser(

    @field:SerializedName("wellnessNumber")
    var wellnessNumber: String? = null

)
