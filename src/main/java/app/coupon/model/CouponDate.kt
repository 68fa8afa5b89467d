package app.coupon.model

import ek.b_2
import java.util.Date

/**
 * Wrapper for dates serialized as an object whose "iso" key holds the Date.
 */
data class CouponDate(
    @b_2("iso") val value: Date
)
