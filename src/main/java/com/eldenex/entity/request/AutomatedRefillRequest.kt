/*
 * Request body that pairs a service token with the automated courtesy refill indicator, which
 * defaults to true when not set.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

data class AutomatedRefillRequest(

    @SerializedName("serviceToken")
    var serviceToken: String? = null,

    @SerializedName("customerAutomatedCourtesyRefillIndicator")
    var customerAutomatedCourtesyRefillIndicator: Boolean? = true,
)
