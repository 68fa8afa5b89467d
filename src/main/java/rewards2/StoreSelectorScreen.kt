package rewards2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import e0.y_2
import rewards4.AutoConversionDialog

class StoreSelectorScreen : InjectableListFragment() {


    @Composable
    override fun renderContent(navHostController: NavHostController) {
        // The first callback posts to "l" with d, the second with b; both then close the screen.
        AutoConversionDialog(
            {
                y_2.d(this, "l")
                dismiss()
            }, {
                y_2.b(this, "l")
                dismiss()
            }
        )
    }
}
