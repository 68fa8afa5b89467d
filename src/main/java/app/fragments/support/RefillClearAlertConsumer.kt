/*
 * Shows the refill clear alert as a light-red snackbar in the fragment's alert layout whenever the
 * Default placeholder is emitted.
 */
package app.fragments.support

import androidx.core.content.ContextCompat
import app.registry.Placeholder
import com.eldenex.android.R
import com.eldenex.android.home.RefillFragment
import io.reactivex.rxjava3.functions.Consumer

internal class RefillClearAlertConsumer(
    private val fragment: RefillFragment,
) : Consumer<Placeholder> {
    override fun accept(placeholder: Placeholder) {
        // Other placeholder values are ignored; requireContext throws if the fragment is no longer
        // attached.
        if (placeholder == Placeholder.Default) {
            val snackBarLayout = fragment.binding?.alertLayout
            val string = fragment.getString(R.string.refill_fragment_clear_alert)
            fragment.showSnackbar(
                snackBarLayout,
                ContextCompat.getColor(fragment.requireContext(), R.color.light_red),
                string,
            )
        }
    }
}
