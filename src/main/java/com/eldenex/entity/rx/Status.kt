package com.eldenex.entity.rx

import json.JsonFieldName

/**
 * Holds a courtesy refill script status and a digital exclusion status.
 */
class Status {
    /**
     * The courtesy refill script status.
     */
    @JvmField
    @JsonFieldName("courtesyRefillScriptStatus")
    var courtesyRefillScriptStatus: String = ""

    /**
     * The digital exclusion status.
     */
    @JvmField
    @JsonFieldName("digitalExclusionStatus")
    var digitalExclusionStatus: String = ""
}
