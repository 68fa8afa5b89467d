package app.refill.rx

import android.view.ViewTreeObserver
import com.eldenex.android.refill.MainRefillFragment

internal class TabSelectLayoutListener(
    private val fragment: MainRefillFragment,
    private val tabIndex: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Runs once: after selecting the tab it unregisters itself so later layouts do not select it
     * again.
     */
    override fun onGlobalLayout() {
        // A screen left before its first layout has no binding any more: nothing to select then,
        // and the listener leaves the window's observer it was merged into.
        fragment.binding?.tabLayout?.getTabAt(tabIndex)?.select()
        fragment.binding?.tabLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        if (fragment.binding == null) fragment.activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}
