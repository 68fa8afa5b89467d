package com.eldenex.entity.rx

import com.google.gson.annotations.SerializedName

/**
 * Holds a courtesy refill script status and a digital exclusion status.
 */
class Status {
    /**
     * The courtesy refill script status.
     */
    @JvmField
    @SerializedName("courtesyRefillScriptStatus")
    var courtesyRefillScriptStatus: String = ""

    /**
     * The digital exclusion status.
     */
    @JvmField
    @SerializedName("digitalExclusionStatus")
    var digitalExclusionStatus: String = ""
}
