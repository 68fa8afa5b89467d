/*
 * Bottom sheet that shows a barcode taken from its arguments in a Compose screen. It routes the
 * primary and secondary actions to a dismiss report tagged d0 and then closes itself.
 */
package rewards2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.eldenex.android.R
import rewards.BarcodeScreen
import sheets.reportPrimaryDismiss
import sheets.reportSecondaryDismiss

class BarcodeBottomSheet : InjectableNavFragment() {
    /**
     * requireArguments throws when no arguments are set, and the !! throws when
     * KEY_BARCODE_CONTENT is absent, so the sheet must be created with that string.
     */
    @Composable
    override fun renderContent(
        navHostController: NavHostController,
    ) {
        // Each action reports its outcome before closing the sheet.
        BarcodeScreen(
            requireArguments().getString("KEY_BARCODE_CONTENT")!!,
            {
                reportPrimaryDismiss(this, "d0")
                dismiss()
            },
            {
                reportSecondaryDismiss(this, "d0")
                dismiss()
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the style in onCreate, before the dialog is built; index 0 matches
        // DialogFragment.STYLE_NORMAL.
        setStyle(DEFAULT_INDEX, R.style.BottomSheetDialogStyle)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
