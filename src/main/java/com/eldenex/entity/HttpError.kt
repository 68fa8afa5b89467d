package com.eldenex.entity

import ek.b_2

/**
 * Holds the server's error text; null when the body carries no "message" field.
 */
data class HttpError (

        @field:b_2("message")
        val message: String?

)
