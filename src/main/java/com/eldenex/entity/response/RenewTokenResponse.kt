package com.eldenex.entity.response

import com.eldenex.entity.signup.TUser

/** Data of a token renewal: the new service token and its standard and elevated expirations. */
class RenewTokenResponse(
    var serviceToken: String? = null,
    var expiration: TUser.Expiration? = null
)
