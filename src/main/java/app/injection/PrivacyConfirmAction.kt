package app.injection

import com.eldenex.android.more.PrivacyFragment
import sheetutil.show
import ui.sheet.NavHostSheet

/** Shows the [NavHostSheet] that runs a [PrivacyLinkAction] when a setting value is present */
class PrivacyConfirmAction(private val fragment: PrivacyFragment) :
    () -> Unit {
    override fun invoke() {
        // With no setting value, no sheet is shown and nothing happens.
        fragment.viewModel.settingValue.value?.run {
            val linkAction = PrivacyLinkAction(fragment)
            // The link action runs only when the sheet's confirm callback fires.
            show(fragment, NavHostSheet(), SheetConfirmCallback(linkAction))
        }
    }
}
