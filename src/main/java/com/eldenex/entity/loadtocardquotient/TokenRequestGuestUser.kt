package com.eldenex.entity.loadtocardquotient

import f.g.c.v.b

/**
 * Body sent to get a load-to-card token when no user is signed in; only the wellness number
 * identifies the caller.
 */
data class TokenRequestGuestUser(

    @field:b("wellnessNumber")
    var wellnessNumber: String? = null

)
