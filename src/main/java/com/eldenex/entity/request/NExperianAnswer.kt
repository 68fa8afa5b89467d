/*
 * Gson data class carrying the outWalletAnswer1 and outWalletAnswer2 strings, both null until
 * assigned.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

data class NExperianAnswer (

    @SerializedName("outWalletAnswer1")
    var outWalletAnswer1: String?=null,

    @SerializedName("outWalletAnswer2")
    var outWalletAnswer2: String?=null
)
