package app.refill.rx

import android.view.View
import app.binding.PrescriptionItemBinding
import app.elvivio.adapter.ChildViewHolder

internal class RxNumberViewHolder(view: View) : ChildViewHolder(view) {
    var rxNumber: String? = null
    var binding: PrescriptionItemBinding? = null

    /**
     * Visibility is toggled on the divider view; with no binding nothing happens.
     */
    fun setProgressVisible(visible: Boolean) {
        binding?.divider?.run {
            if (visible) {
                visibility = View.VISIBLE
            } else {
                // GONE, not INVISIBLE, so the hidden divider takes no layout space.
                visibility = View.GONE
            }
        }
    }
}
