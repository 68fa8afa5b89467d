/*
 * Generic wrapper with status code, message, success flag and one typed payload.
 */
package com.eldenex.entity.response

class RAResponse<T> {
    @JvmField
    var code: Int = 0
    @JvmField
    var message: String? = null
    @JvmField
    var successful: Boolean = false
    @JvmField
    var data: T? = null
}
