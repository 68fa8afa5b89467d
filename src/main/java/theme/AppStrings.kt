package theme

import com.eldenex.android.R

/**
 * The app's shared interface texts, read through `AppTheme.strings`; each names its string resource.
 */
class AppStrings {
    class Text(val resId: Int)

    val iconDescription = Text(R.string.icon_description)
}
