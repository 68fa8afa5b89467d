/*
 * Holds a caption string resource id plus optional leading and trailing drawable ids.
 */
package app.dropdown

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

public data class PrimaryButtonRes(@StringRes public val text: Int, @DrawableRes public val leadingIcon: Int? = null, @DrawableRes public val trailingIcon: Int? = null)
