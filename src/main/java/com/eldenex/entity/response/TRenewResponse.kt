/*
 * Renewed session credentials and expiry. Defaults are set in the no-argument constructor, so if
 * expiration is missing from the JSON, the field keeps an empty Expiration.
 */
package com.eldenex.entity.response

class TRenewResponse {
    @JvmField
    var authenticatingTicket: String? = null
    @JvmField
    var inmarToken: String? = null
    @JvmField
    var sessionExpiryDateTime: Long = 0
    @JvmField
    var expiration: Expiration = Expiration()

    class Expiration {
        @JvmField
        var standard: String = ""
        @JvmField
        var elevated: String = ""
    }

}
