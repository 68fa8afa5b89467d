package com.eldenex.entity.inmart

/**
 * Clip summary exposed as Java fields, defaulting to zero and false.
 */
class TClipSummaryResponse {
    @JvmField
    var clippedCount = 0
    @JvmField
    var clippedValue = 0.0
    @JvmField
    var profileComplete = false
}
