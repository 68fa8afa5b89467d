package options

import androidx.annotation.StringRes

/** The label of one option row (a string resource). */
data class OptionLabel(
    @StringRes val labelResId: Int,
)
