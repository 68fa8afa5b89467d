/*
 * Immutable domain value of three strings, kept from shrinking by @Keep.
 */
package com.eldenex.feature.cart.domain.model

import androidx.annotation.Keep

@Keep
data class Details(
    val type: String,
    val maskedCC: String,
    val expirationDate: String
)
