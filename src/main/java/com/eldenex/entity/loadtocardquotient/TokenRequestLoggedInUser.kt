package com.eldenex.entity.loadtocardquotient

import f.g.c.v.b

/**
 * Signed-in variant of the token request; the service token stands in for the wellness number.
 */
data class TokenRequestLoggedInUser(

    @field:b("serviceToken")
    var serviceToken: String? = null

)
