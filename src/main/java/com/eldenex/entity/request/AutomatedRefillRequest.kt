package com.eldenex.entity.request

import ek.b_2

/**
 * The refill indicator defaults to true, so leaving it out requests enabling.
 */
data class AutomatedRefillRequest(

    @b_2("serviceToken")
    var serviceToken: String? = null,

    @b_2("customerAutomatedCourtesyRefillIndicator")
    var customerAutomatedCourtesyRefillIndicator: Boolean? = true,
)
