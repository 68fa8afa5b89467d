package com.eldenex.entity.inmart

import json.JsonFieldName

import java.util.ArrayList

/**
 * totalRecords has no default and must be passed; offerList stays null, not empty, when omitted.
 */
data class TData(
    @JsonFieldName("totalRecords") var totalRecords: Int?,
    @JsonFieldName("offerList") val offerList: ArrayList<TOffer>? = null
)
