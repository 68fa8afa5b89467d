/*
 * Carries the app identifier and version number for a startup-details request; both stay null
 * until set.
 */
package com.eldenex.entity.request

import com.google.gson.annotations.SerializedName

class TStartupDetailsRequest {
    @JvmField
    @SerializedName("appIdentifier")
    var appIdentifier: String? = null
    @JvmField
    @SerializedName("versionNumber")
    var versionNumber: String? = null
}
