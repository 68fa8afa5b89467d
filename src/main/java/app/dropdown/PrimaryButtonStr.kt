/*
 * Holds a ready caption string plus optional leading and trailing drawable ids.
 */
package app.dropdown

import androidx.annotation.DrawableRes

public data class PrimaryButtonStr(public val text: String, @DrawableRes public val leadingIcon: Int? = null, @DrawableRes public val trailingIcon: Int? = null)
