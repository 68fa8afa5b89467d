/*
 * Clip request; @JvmField exposes id and mediaPropertyId as plain Java fields.
 */
package com.eldenex.entity.inmart

class TClipRequest {
    @JvmField
    var id: Long = 0
    @JvmField
    var mediaPropertyId = 0
}
