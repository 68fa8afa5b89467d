/*
 * Keeps the offer screen in step with the tab bar. Each callback first makes sure selectedTabView
 * and tabItemBinding exist, inflating a tab item when either is missing. Selection and reselection
 * then set selectedTab and the fragment's tab position. Unselect instead stores the leaving tab in
 * sceneState for GrantStatusConsumer. Tab 1 starts a fresh offer load from offset 0, and tabs 1 to
 * 3 get selected or unselected styling.
 */
package app.valrezo

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.OffersTabItemBinding
import com.google.android.material.tabs.TabLayout
import com.eldenex.android.R
import com.eldenex.android.shop.ValreZoFragment

internal class TabSelectionListener(val fragment: ValreZoFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
        // Reselection repeats the state steps of a selection but clears no lists and restyles
        // nothing.
        fragment.selectedTabView = tab.customView
        if (fragment.selectedTabView == null || fragment.tabItemBinding == null) {
            val layoutInflater = LayoutInflater.from(fragment.requireContext())
            // A new binding is inflated whenever the tab has no custom view or no binding is held
            // yet, and its root then becomes selectedTabView.
            fragment.tabItemBinding = OffersTabItemBinding.inflate(layoutInflater)
            fragment.selectedTabView =
                fragment.tabItemBinding?.root as LinearLayout?
        }
        fragment.selectedTab = tab.position
        fragment.setTabPosition(fragment.selectedTab)

        if (tab.position == 1) {
            // 如果数据未加载，则先重置
            if (!fragment.isGuest) {
                fragment.viewModel.trackRewardsDisplayed()
            }

            // Offset 0 restarts the list at its first page; LoadMoreScrollListener then adds 20
            // per page.
            fragment.offersPage = 0
            fragment.viewModel.loadOffers(
                fragment.offerIds,
                fragment.category,
                fragment.selectedCategoryId,
                fragment.from,
                fragment.offersPage
            )
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // On the first launch the lists and search state are kept. On later selections the
        // adapter, the stored offers and the search field are emptied, and the empty, header and
        // no-result views are hidden.
        if (!fragment.isFirstLaunch) {
            fragment.adapter?.clearItems()
            fragment.allOffers?.offers?.clear()
            fragment.adapter?.clearItems()

            fragment.binding?.load2cardEmptyView?.visibility = View.GONE
            fragment.binding?.searchResultsHeader?.visibility = View.GONE
            fragment.binding?.edSearch?.setText("")
            fragment.binding?.constraintNoSearchedOffer?.visibility = View.GONE
        }
        fragment.selectedTabView = tab.customView
        if (fragment.selectedTabView == null || fragment.tabItemBinding == null) {
            val layoutInflater = LayoutInflater.from(fragment.requireContext())
            fragment.tabItemBinding = OffersTabItemBinding.inflate(layoutInflater)
            fragment.selectedTabView =
                fragment.tabItemBinding!!.root as LinearLayout
        }
        // textView comes from the held binding's title, not from this tab's custom view, and only
        // tab 3 uses it.
        val textView =
            if (fragment.tabItemBinding != null) fragment.tabItemBinding!!.title as TextView else null
        fragment.selectedTab = tab.position
        fragment.setTabPosition(fragment.selectedTab)

        if (tab.position == 1) {
            // 如果数据未加载，则先重置
            if (!fragment.isGuest) {
                fragment.viewModel.trackRewardsDisplayed()
            }

            fragment.offersPage = 0
            fragment.viewModel.loadOffers(
                fragment.offerIds,
                fragment.category,
                fragment.selectedCategoryId,
                fragment.from,
                fragment.offersPage
            )
        }

        when (tab.position) {
            1, 2 -> {
                // Tabs 1 and 2 style the first child of their own custom view in bold sans-serif
                // and the brand color; a null view or child is skipped.
                val v1 = tab.customView as LinearLayout?
                val textView1 = v1?.getChildAt(0) as TextView?
                textView1?.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD))
                textView1?.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.brand_blue
                    )
                )
            }
            3 -> {
                if (textView != null) {
                    // Tab 3 shows the search icon in a 50 by 50 pixel box with no margins.
                    val params = LinearLayout.LayoutParams(50, 50)
                    params.setMargins(0,0,0,0)
                    textView.setLayoutParams(params)
                }
                textView?.setBackgroundResource(R.drawable.ic_search_tab)
            }
            else -> {
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        fragment.selectedTabView = tab.customView
        if (fragment.selectedTabView == null || fragment.tabItemBinding == null) {
            val layoutInflater = LayoutInflater.from(fragment.requireContext())
            fragment.tabItemBinding = OffersTabItemBinding.inflate(layoutInflater)
            fragment.selectedTabView =
                fragment.tabItemBinding!!.root as LinearLayout
        }
        val textView =
            if (fragment.tabItemBinding != null) fragment.tabItemBinding!!.title as TextView else null
        // Unselect restores the medium sans-serif weight on the held title for every tab, not only
        // tab 3.
        textView?.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
        // GrantStatusConsumer returns to this position when permission is refused.
        fragment.sceneState = tab.position
        var v1: LinearLayout?
        var textView1: TextView?
        when (tab.position) {
            1, 2 -> {
                v1 = tab.customView as LinearLayout?
                textView1 = v1?.getChildAt(0) as TextView?
                textView1?.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                // Tabs 1 and 2 keep the brand color when unselected; only the weight changes.
                textView1?.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.brand_blue
                    )
                )
            }
            3 -> {
                if (textView != null) {
                    val params = LinearLayout.LayoutParams(50, 50)
                    params.setMargins(0,0,0,0)
                    textView.setLayoutParams(params)
                }
                // Tab 3 switches to the unselected search icon in the same 50 by 50 box.
                textView?.setBackgroundResource(R.drawable.ic_search_tab_unselected)
            }
            else -> {
            }
        }
    }
}
