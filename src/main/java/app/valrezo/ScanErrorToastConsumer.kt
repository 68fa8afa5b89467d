/*
 * Shows the fragment's barcodeErrorMessage as a short toast for any error it receives, ignoring
 * the value itself. Nothing happens once the fragment has no activity.
 */
package app.valrezo

import android.widget.Toast
import com.eldenex.android.shop.UpcOfferByScanFragment
import io.reactivex.rxjava3.functions.Consumer

internal class ScanErrorToastConsumer<T : Any>(

    private val fragment: UpcOfferByScanFragment

): Consumer<T> {

    override fun accept(s: T) {

        if (fragment.activity != null) {

            Toast.makeText(
                fragment.activity, fragment
                    .barcodeErrorMessage, Toast.LENGTH_SHORT
            )
                .show()

        }
    }
}
