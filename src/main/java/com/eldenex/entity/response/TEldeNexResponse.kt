package com.eldenex.entity.response

/**
 * Represents a response from the API containing data and status information.
 */
class TEldeNexResponse {
    /** A status code indicating the result of the API request. */
    @JvmField
    var code: Int = 0
    /** A status message indicating the result of the API request. */
    @JvmField
    var message: String? = null
    /** The response data, represented as a string. */
    @JvmField
    var data: String? = null
}
