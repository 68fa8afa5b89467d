package com.eldenex.entity.request

import ek.b_2

/**
 * The serviceToken is sent under the wire name given in b_2 and defaults to null.
 */
data class RefreshTokenRequest(
    @b_2("serviceToken") var serviceToken: String? = null
)
