/*
 * Carries the content of a confirmation bottom sheet. The title and message must be given, while
 * the image and button labels default to resource IDs.
 */
package app.ui2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.eldenex.android.R

data class BottomSheetConfirmationData(
    @DrawableRes val image: Int = R.drawable.ic_notification,
    val sheetTitle: String,
    val confirmationMessage: String,
    @StringRes val positiveBtnTitle: Int = R.string.yes_enable,
    @StringRes val negativeBtnTitle: Int = R.string.not_now
)
