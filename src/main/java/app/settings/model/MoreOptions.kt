package app.settings.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Option row with a label, an icon and whether the row is a link. */
data class MoreOptionsItem(@StringRes val title: Int, @DrawableRes val icon: Int, val isDotVisible: Boolean)
