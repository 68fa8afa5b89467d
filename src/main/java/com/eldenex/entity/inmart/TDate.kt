package com.eldenex.entity.inmart

import json.JsonFieldName

import java.util.Date

/**
 * Wraps a single Date under the "iso" key; null until set.
 */
class TDate {
    @JsonFieldName("iso")
    var iso: Date? = null
}
