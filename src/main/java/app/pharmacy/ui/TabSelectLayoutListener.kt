/*
 * One-shot layout listener that selects the tab at tabIndex once layout has run, provided the
 * fragment's f0() is true and that tab exists. It then unregisters itself whether or not a tab was
 * selected.
 */
package app.pharmacy.ui

import android.view.ViewTreeObserver
import com.eldenex.android.pharmacy.RxLinkedAccountsFragment

class TabSelectLayoutListener(private val fragment: RxLinkedAccountsFragment, private val tabIndex: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val tabLayout = fragment.binding?.tabLayout
        val tab = if (fragment.binding == null || tabLayout == null) null else tabLayout.getTabAt(tabIndex)
        if (fragment.f0() && tab != null) {
            tab.select()
        }
        fragment.binding?.tabLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}
