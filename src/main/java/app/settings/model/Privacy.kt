package app.settings.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.eldenex.android.R

/**
 * Privacy row.
 * @param itemName Display label for the row
 * @param icon Default info icon
 * @param isLink Whether the row is a link
 * @param isLoggedIn Whether the user is logged in
 */
data class PrivacyItem(
    @StringRes val itemName: Int,
    @DrawableRes val icon: Int = R.drawable.ic_icon_info,
    val isLink: Boolean,
    val isLoggedIn: Boolean,
)
