/*
 * Mutable pair of nullable rxName and rxNumber strings, exposed as public Java fields.
 */
package com.eldenex.entity.request

data class TMedicineDetail(
    @JvmField var rxName: String? = null,
    @JvmField var rxNumber: String? = null
)
