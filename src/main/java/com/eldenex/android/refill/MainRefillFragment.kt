/*
 * Hosts a tab layout and a container into which the fragment for each tab is swapped. bindViews
 * builds the binding by hand from the root view and throws if either required child is missing. It
 * then registers layout and tab-selection listeners, passes "108" fragment results on to the tab-0
 * RefillFragment, and shows the tab stored in navigationMode. showNavigationTab records the index
 * and replaces the container's content with that tab's fragment under a tag derived from the
 * index. It does nothing when that tagged fragment is already added. binding is non-null only
 * between bindViews and onDestroyView.
 */
package com.eldenex.android.refill

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBindings
import app.di.BaseFragment
import app.refill.rx.InjectableMainRefillFragment
import app.refill.rx.TabSelectLayoutListener
import app.refill.rx.TabSelectionListener
import com.google.android.material.tabs.TabLayout
import com.eldenex.android.R
import com.eldenex.android.home.RefillFragment
import com.eldenex.logic.refill.RefillViewModel
import databinding.MainRefillBinding

class MainRefillFragment : InjectableMainRefillFragment<ViewModel>() {

    var binding: MainRefillBinding? = null

    private val refillViewModel: RefillViewModel by viewModels()

    override fun bindViews(view: View) {
        // The layout's root must be a LinearLayout; any other root throws ClassCastException here.
        val rootLayout = view as LinearLayout

        val tabLayout = ViewBindings.findChildViewById<TabLayout>(
            view,
            R.id.main_refill_tab_layout,
        ) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.main_refill_tab_layout)),
        )
        val tabRefillContainer = ViewBindings.findChildViewById<FrameLayout>(
            view,
            R.id.tab_refill_container,
        ) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tab_refill_container)),
        )

        binding = MainRefillBinding(rootLayout, rootLayout, tabLayout, tabRefillContainer)

        logger.println("navigation mode :$navigationMode")
        // The listener receives navigationMode as it is when bindViews runs, which is 0 unless a
        // tab was shown earlier.
        binding?.tabLayout?.viewTreeObserver?.addOnGlobalLayoutListener(
            TabSelectLayoutListener(this, navigationMode)
        )

        binding?.tabLayout?.addOnTabSelectedListener(TabSelectionListener(this))

        // The store locator answers the scanner's "108" in the nav host's fragment manager, where
        // this host listens and hands the store on to its scanner tab (as the prescriptions hub does).
        setFragmentResultListener("108") { requestKey, data ->
            (childFragmentManager.findFragmentByTag("2131363237 : 0") as? RefillFragment)?.onResult(requestKey, data)
        }

        // When the view is rebuilt, the tagged fragment is still added, so this call only restores
        // navigationMode and returns early.
        showNavigationTab(navigationMode)
    }

    override val viewModel: ViewModel get() = refillViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that no destroyed views are held; every use of binding goes through a safe
        // call.
        binding = null
    }

    override fun initViews() = Unit

    override fun onInitialize(savedInstanceState: Bundle?) = Unit

    override val layoutId: Int = R.layout.fragment_main_refillscan

    /**
     * Index of the current tab: 0 shows RefillFragment and 1 shows RxByNumberFragment.
     */
    var navigationMode: Int = 0

    /**
     * showNavigationTab()
     *
     * shows the fragment of the selected tab in the refill container
     */
    fun showNavigationTab(tabIndex: Int) {
        this.navigationMode = tabIndex

        try {
            // For example, tabIndex 1 gives "2131363237 : 1"; bindViews looks up tab 0's fragment
            // with the same scheme.
            val fragmentTag = "2131363237 : $tabIndex"

            val fragment = childFragmentManager.findFragmentByTag(fragmentTag)

            // Returning here when the tagged fragment is still added (the tab's own fragment, its view
            // rebuilt on the way back) avoids stacking a duplicate of the
            // current tab.
            if (fragment != null && fragment.isAdded) {
                return
            }

            // Any index other than 0 or 1 yields null, so the non-null assertion below throws, the
            // catch prints the trace, and the container is left unchanged.
            val tabRefillFragment: BaseFragment<*>? = when (tabIndex) {
                0 -> RefillFragment()

                1 -> RxByNumberFragment()

                else -> null
            }

            childFragmentManager.beginTransaction().apply {
                replace(R.id.tab_refill_container, tabRefillFragment!!, fragmentTag)
                // Each switch goes on the back stack, so Back returns to the fragment of the
                // previous tab.
                addToBackStack(null)
                commit()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
