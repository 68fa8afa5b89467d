/*
 * Pair of token state flags; both default to false when unset.
 */
package com.eldenex.entity.profile

data class TokenValidity(
    var isTokenRenewable: Boolean = false,
    var isTokenExpire: Boolean = false
)
