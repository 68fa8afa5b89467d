package linkedaccounts

import android.view.ViewTreeObserver
import com.eldenex.android.pharmacy.RxLinkedAccountsFragment

/**
 * Selects the tab of the mode the screen opened in, once the tab row has been laid out, and then
 * stops listening.
 */
class TabLayoutGlobalLayoutListener(
    private val fragment: RxLinkedAccountsFragment,
    private val mode: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val tabLayout = fragment.binding?.tabLayout ?: return
        tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        tabLayout.getTabAt(mode)?.select()
    }
}
