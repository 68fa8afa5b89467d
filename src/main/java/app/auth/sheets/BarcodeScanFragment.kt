/*
 * Shows a barcode reader in a bottom sheet and reports the outcome on fragment result key "s" to
 * whatever listens for it.
 */
package app.auth.sheets

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavHostController
import app.creation.BarcodeReaderView
import com.eldenex.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BarcodeScanFragment : SecondaryHiltFragment() {


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
        }

        @Composable
        override fun renderContent(navHostController: NavHostController) {
            // A successful scan posts the code under SCANNED_BARCODE on key "s", then closes the
            // sheet.
            BarcodeReaderView(onScan =  {scannedCode ->
                setFragmentResult("s", bundleOf("SCANNED_BARCODE" to scannedCode))
                dismiss()
            }) {
                // The trailing lambda is the reader's other exit: it clears any result still
                // pending on key "s", so no earlier scan is delivered, then closes the sheet.
                clearFragmentResult("s")
                dismiss()
            }
        }
}
