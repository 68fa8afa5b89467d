/*
 * Maps each reward-history domain filter to the string, drawable and color resources used to
 * display it, and implements ColoredLabel through displayName and color. Two derived colors,
 * bonusColor and bonusDetailColor, override color for some entries, and findByFilter turns a
 * domain value back into its entry.
 */
package app.rewards.history

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.coupon.ColoredLabel
import com.eldenex.android.R
import com.eldenex.feature.reward.domain.model.RewardTransactionHistoryFilter

enum class RewardHistoryFilter(
    val filter: RewardTransactionHistoryFilter,
    @StringRes override val displayName: Int,
    @StringRes val expiryDateLabelText: Int,
    @StringRes val headerLabelText: Int,
    @StringRes val noActivityText: Int,
    @DrawableRes val noActivityDrawable: Int,
    @ColorRes override val color: Int
) : ColoredLabel {
    /**
     * Arguments are named, so entries stay correct if the constructor's parameter order changes.
     */
    AVAILABLE(
        filter = RewardTransactionHistoryFilter.AVAILABLE,
        displayName = R.string.available_filter,
        expiryDateLabelText = R.string.label_point_activity_expires,
        headerLabelText = R.string.available_bonus,
        noActivityText = R.string.available_no_bonus_activity_text,
        noActivityDrawable = R.drawable.ic_dollar,
        color = R.color.available
    ),
    /**
     * PENDING reuses the available_filter string as its expiry date label.
     */
    PENDING(
        filter = RewardTransactionHistoryFilter.PENDING,
        displayName = R.string.pending,
        expiryDateLabelText = R.string.available_filter,
        headerLabelText = R.string.pending_bonus,
        noActivityText = R.string.bonus_cash_in_last_90_days,
        noActivityDrawable = R.drawable.ic_dollar,
        color = R.color.pending
    ),
    EXPIRING_SOON(
        filter = RewardTransactionHistoryFilter.EXPIRING_SOON,
        displayName = R.string.expiring_soon_filter,
        expiryDateLabelText = R.string.label_point_activity_expires,
        headerLabelText = R.string.next_7_days,
        noActivityText = R.string.expiring_soon_no_bonus_activity_text,
        noActivityDrawable = R.drawable.ic_thumbs_up,
        color = R.color.expiring
    ),
    /**
     * REDEEMED and EXPIRED share the last_30_days header, while EXPIRING_SOON uses next_7_days.
     */
    REDEEMED(
        filter = RewardTransactionHistoryFilter.REDEEMED,
        displayName = R.string.redeemed_filter,
        expiryDateLabelText = R.string.redeemed_filter,
        headerLabelText = R.string.last_30_days,
        noActivityText = R.string.redeemed_no_bonus_activity_text,
        noActivityDrawable = R.drawable.ic_dollar,
        color = R.color.used
    ),
    EXPIRED(
        filter = RewardTransactionHistoryFilter.EXPIRED,
        displayName = R.string.expired_filter,
        expiryDateLabelText = R.string.label_point_activity_expired,
        headerLabelText = R.string.last_30_days,
        noActivityText = R.string.expired_no_bonus_activity_text,
        noActivityDrawable = R.drawable.ic_thumbs_up,
        color = R.color.expired
    );

    /**
     * Only EXPIRING_SOON differs from color, taking the available color; every other entry returns
     * its own color.
     */
    @get:ColorRes
    val bonusColor: Int
        get() = when (this) {
            EXPIRING_SOON -> R.color.available
            else -> this.color
        }

    /**
     * Differs from bonusColor only for EXPIRED: EXPIRED.bonusColor is R.color.expired, but
     * EXPIRED.bonusDetailColor is R.color.available; EXPIRING_SOON maps to available in both.
     */
    @get:ColorRes
    val bonusDetailColor: Int
        get() = when (this) {
            EXPIRING_SOON -> R.color.available
            EXPIRED -> R.color.available
            else -> this.color
        }

    companion object {
        fun findByFilter(filter: RewardTransactionHistoryFilter): RewardHistoryFilter {
            // Scans all five entries; first throws NoSuchElementException when no entry's filter
            // equals the argument.
            return values().first { it.filter == filter }
        }
    }
}
