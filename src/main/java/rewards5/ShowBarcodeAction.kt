/*
 * Opens the barcode bottom sheet with the fragment's barcode in its arguments, passing an empty
 * string when null. AddToWalletAction is wired as the sheet's result callback.
 */
package rewards5

import androidx.core.os.bundleOf
import app.dialog.showResultDialog
import rewards2.BarcodeBottomSheet
import com.eldenex.android.rewards.RewardsFragment

class ShowBarcodeAction (
    private val fragment: RewardsFragment
) : () -> Unit{
    override fun invoke() {
        val barcodeContent = fragment.barcodeValue ?: ""
        val sheet = BarcodeBottomSheet()
        sheet.arguments = bundleOf("KEY_BARCODE_CONTENT" to barcodeContent)
        fragment.showResultDialog(
            sheet,
            AddToWalletAction(fragment)
        )
    }
}
