/*
 * Result of a clip call: a status, whether the offer was clipped, the next offer, and a clipped
 * count and value.
 */
package com.eldenex.entity.inmart

class TClipResponse {
    @JvmField
    var status: String? = null
    @JvmField
    var clipped: Boolean = false
    @JvmField
    var nextOffer: String? = null
    @JvmField
    var clippedCount: Int = 0
    @JvmField
    var clippedValue: Double = 0.0
}
