package app.localstore

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.eldenex.android.R

/**
 * Once the store details page has laid out, gives the bottom spacer the height of the call
 * button and its margins, so the last section can scroll clear of the button; then it removes
 * itself.
 */
class StoreDetailsLayoutListener(private val view: View, private val fragment: Fragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (!fragment.isAdded) return
        val fab = view.findViewById<View>(R.id.store_call_fab) ?: return
        val spacer = view.findViewById<View>(R.id.spacer) ?: return
        val params = fab.layoutParams as? android.view.ViewGroup.MarginLayoutParams
        val height = fab.height + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
        if (height > 0 && spacer.layoutParams.height != height) {
            spacer.layoutParams.height = height
            spacer.requestLayout()
        }
    }
}
