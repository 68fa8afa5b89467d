/*
 * Generic wrapper holding a status code, message, success flag and a list payload.
 */
package com.eldenex.entity.response

class ListData<T> {
    @JvmField
    var code: Int = 0
    @JvmField
    var message: String? = null
    @JvmField
    var successful: Boolean = false
    @JvmField
    var data: List<T>? = null
}
