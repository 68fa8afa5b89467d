package com.eldenex.entity.bonuscash

import ek.JsonFieldName

/**
 * All fields are mutable; numeric fields default to zero, while offerDescription has no default
 * and may be null.
 */
data class RewardsRule(
    @JsonFieldName("amount")
    var amount: Double = 0.0,
    @JsonFieldName("level")
    var level: Int = 0,
    @JsonFieldName("offerDescription")
    var offerDescription: String?,
    @JsonFieldName("thresholdFrom")
    var thresholdFrom: Int = 0,
    @JsonFieldName("thresholdTo")
    var thresholdTo: Int = 0
)
