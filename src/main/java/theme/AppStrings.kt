package theme

import com.eldenex.android.R

/**
 * The app's shared interface texts, read through `AppTheme.strings`; each names its string resource.
 */
class AppStrings {
    class Text(val resId: Int)

    val iconDescription = Text(R.string.icon_description)
    val earn = Text(R.string.earn)
    /** The argument of the More list's item names ("Contact %1$s"): the app's name. */
    val itemArgument = Text(R.string.app_name)
    val weeklyAdHowItWorksDescription = Text(R.string.weekly_ad_how_it_works_description)
    /** The rewards program's texts (the post-purchase bonus cash banner's title). */
    val rewards = Rewards()
    /** Error texts: the generic one a failed action shows when it has none of its own. */
    val errors = Errors()

    class Errors {
        val generic = R.string.generic_error
    }

    class Rewards {
        val bonusCashTitle = R.string.bonus_cash_title
        /** The program's name for bonus cash, put into the pre-purchase balance lines. */
        val bonusCashLabel = R.string.bonus_cash
    }
}
