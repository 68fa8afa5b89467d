/*
 * Holds one coupon's descriptions, active and clip date windows, clip state and covered UPC codes.
 */
package app.product

import java.util.Date

/**
 * isEligible and isUserSpecific default to false when callers omit them.
 */
data class Coupon(
    val id: String,
    val shortDescription: String,
    val offerDescription: String,
    val activeDate: Date,
    val expirationDate: Date,
    val clipStartDate: Date,
    val clipEndDate: Date,
    val isClipped: Boolean,
    val upcs: List<String>,
    val isEligible: Boolean = false,
    val isUserSpecific: Boolean = false,
)
