/*
 * Mutable address with public Java fields; without key annotations, Gson writes the property names
 * as JSON keys.
 */
package com.eldenex.entity.request

data class TAddress(
    @JvmField var state: String? = null,
    @JvmField var street: String? = null,
    @JvmField var city: String? = null,
    @JvmField var zipcode: String? = null
)
