package com.eldenex.entity.request

import ek.b_2

/**
 * Both fields are required and have no defaults, so every request carries a token and the link
 * ids.
 */
data class NotificationDisplayedRequest(

    @b_2("linkIds")
    val linkIds: List<String>,

    @b_2("serviceToken")
    val serviceToken: String,
)
