package app.valrezo

import android.widget.Toast
import com.eldenex.android.shop.UpcOfferByScanFragment
import wx.g_2

internal class ScanErrorToastConsumer<T>(

    private val fragment: UpcOfferByScanFragment

): g_2<T> {

    override fun accept(s: T) {

        // Skipped when T() is null, so no toast appears once the fragment has no context.
        if (fragment.T() != null) {

            Toast.makeText(
                fragment.T(), fragment
                    .barcodeErrorMessage, Toast.LENGTH_SHORT
            )
                .show()

        }
    }
}
