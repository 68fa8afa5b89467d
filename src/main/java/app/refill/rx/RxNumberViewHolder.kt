package app.refill.rx

import android.view.View
import app.binding.PrescriptionItemBinding
import recycler.ChildViewHolder

internal class RxNumberViewHolder(view: View) : ChildViewHolder(view) {
    var rxNumber: String? = null
    @JvmField var binding: PrescriptionItemBinding? = null

    /** The label put before a transfer's name ("Rx transfer name: ..."), read once when the holder is made. */
    @JvmField var transferLabel: String? = null

    /** The last child of its group shows no divider below it. */
    fun setLast(last: Boolean) = setProgressVisible(!last)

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
