/*
 * Maps each points-history domain filter to the string, drawable and color resources used to show
 * it, and implements ColoredLabel through displayName and color. pointsColor overrides the color
 * for one entry, and findByDomain turns a domain value back into its entry.
 */
package app.rewards.history

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.coupon.ColoredLabel
import com.eldenex.android.R
import com.eldenex.feature.reward.domain.model.PointsTransactionHistoryFilter

enum class PointsHistoryFilter(
    val domain: PointsTransactionHistoryFilter,
    @StringRes override val displayName: Int,
    @StringRes val expiryDateLabelText: Int,
    @StringRes val headerLabelText: Int,
    @StringRes val noActivityText: Int,
    @DrawableRes val noActivityDrawable: Int,
    @ColorRes override val color: Int
) : ColoredLabel {
    /**
     * Arguments are positional in constructor order, so swapping two resource ids of the same type
     * still compiles but shows the wrong text or image.
     */
    AVAILABLE(
        PointsTransactionHistoryFilter.AVAILABLE,
        R.string.available_filter,
        R.string.label_point_activity_expires,
        R.string.my_points,
        R.string.available_no_activity_text,
        R.drawable.ic_coin,
        R.color.available
    ),
    EXPIRING_SOON(
        PointsTransactionHistoryFilter.EXPIRING_SOON,
        R.string.expiring_soon_filter,
        R.string.label_point_activity_expires,
        R.string.next_7_days,
        R.string.expiring_soon_no_activity_text,
        R.drawable.ic_thumbs_up,
        R.color.expiring
    ),
    CONVERTED(
        PointsTransactionHistoryFilter.CONVERTED,
        R.string.converted_filter,
        R.string.label_point_activity_converted,
        R.string.last_30_days,
        R.string.converted_no_activity_text,
        R.drawable.ic_coin,
        R.color.used
    ),
    EXPIRED(
        PointsTransactionHistoryFilter.EXPIRED,
        R.string.expired_filter,
        R.string.label_point_activity_expired,
        R.string.last_30_days,
        R.string.expired_no_activity_text,
        R.drawable.ic_thumbs_up,
        R.color.expired
    );

    /**
     * Uses the available color for EXPIRING_SOON, so EXPIRING_SOON.pointsColor is
     * R.color.available while its color is R.color.expiring; other entries return color.
     */
    @get:ColorRes
    val pointsColor: Int
        get() = when (this) {
            EXPIRING_SOON -> R.color.available
            else -> this.color
        }

    companion object {
        fun findByDomain(filter: PointsTransactionHistoryFilter): PointsHistoryFilter {
            // Scans all entries in order; first throws NoSuchElementException if no entry has this
            // domain value.
            return values().first { it.domain == filter }
        }
    }
}
