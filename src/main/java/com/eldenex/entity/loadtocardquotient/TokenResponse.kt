package com.eldenex.entity.loadtocardquotient

import f.g.c.v.b

/**
 * JSON key is "load2cardtoken", so renaming the property to token keeps the wire format unchanged.
 */
data class TokenResponse(

    @field:b("load2cardtoken")
    var token: String? = null

)
