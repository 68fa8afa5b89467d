/*
 * Pairs a string-resource label with a drawable-resource icon.
 */
package app.settings.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class InfoItem(@StringRes val itemName: Int, @DrawableRes val icon: Int)
