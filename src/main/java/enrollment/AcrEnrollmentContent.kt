/*
 * Holds the string resource ids and the refill action for one enrollment dialog.
 */
package enrollment

import androidx.annotation.StringRes
import refill.AutoRefillAction

data class AcrEnrollmentContent(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val positiveButton: Int,
    @StringRes val negativeButton: Int,
    val acrStatus: AutoRefillAction,
)
