package com.eldenex.entity.request

/**
 * Adds a generic payload under "data" to the ticket and deviceID inherited from TEldeNexRequest.
 */
class TDataRequest<T> : TEldeNexRequest() {
    @JvmField
    var data: T? = null
}
