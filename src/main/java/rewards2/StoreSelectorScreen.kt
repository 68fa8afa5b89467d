/*
 * A list fragment that shows an auto-conversion dialog. Both the primary and the secondary action
 * report their dismissal under "l" and then close the fragment.
 */
package rewards2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import sheets.reportPrimaryDismiss
import sheets.reportSecondaryDismiss
import rewards4.AutoConversionDialog

class StoreSelectorScreen : InjectableListFragment() {


    @Composable
    override fun renderContent(navHostController: NavHostController) {
        AutoConversionDialog(
            {
                reportPrimaryDismiss(this, "l")
                dismiss()
            }, {
                reportSecondaryDismiss(this, "l")
                dismiss()
            }
        )
    }
}
