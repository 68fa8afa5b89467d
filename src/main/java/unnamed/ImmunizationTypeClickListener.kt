package unnamed

import android.view.View
import com.dynatrace.android.callback.Callback
import com.eldenex.android.pharmacy.RxImmunizationRequestFragment

/**
 * The vaccine list's taps: kind 0 is the row (checks or unchecks the vaccine), kind 1 its link
 * (shows or hides the vaccine's description).
 */
class ImmunizationTypeClickListener(
    private val kind: Int,
    private val adapter: RxImmunizationRequestFragment.ImmunizationTypeAdapter,
    private val holder: RxImmunizationRequestFragment.ImmunizationTypeAdapter.ImmunizationTypeViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        Callback.onClick_ENTER(view)
        try {
            if (kind == 0) {
                adapter.toggleType(holder)
            } else {
                adapter.toggleDescription(holder)
            }
        } finally {
            Callback.onClick_EXIT()
        }
    }
}
