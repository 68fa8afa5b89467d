/*
 * Immutable pair of Boolean opt-out flags for wellness and pharmacy, read by Gson.
 */
package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

data class PreferencesForOptOutResponse(
    @SerializedName("wellness") val wellness: Boolean,
    @SerializedName("pharmacy") val pharmacy: Boolean
)
