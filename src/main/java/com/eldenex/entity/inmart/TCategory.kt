/*
 * Plain category holder whose fields @JvmField exposes as public Java fields, with no
 * serialized-name overrides.
 */
package com.eldenex.entity.inmart

class TCategory {
    @JvmField
    var id: String? = null
    @JvmField
    var name: String? = null
    @JvmField
    var key: String? = null
    @JvmField
    var active: Int = 0
    @JvmField
    var value: Int = 0
}
