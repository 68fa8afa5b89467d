/*
 * Hosts a four-page onboarding pager with a dots indicator, and moves to the main screen when a
 * page asks to get started or certain fragment results arrive. bindViews finds the pager and
 * indicator, keeps them in a binding, and attaches the adapter and a page change listener.
 * onDestroyView clears the binding, so the pager methods must only run while the view exists. Page
 * fragments call back through OnboardingPageListener to advance the pager or finish.
 * resultListener reacts to request keys "105", "7" and "35", and registers itself again under "2"
 * before opening authentication.
 */
package com.eldenex.android.onboarding

import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import bindings.OnboardingBinding
import com.eldenex.android.R
import fragments.OnboardingPageChangeListener
import androidx.fragment.app.setFragmentResultListener

class OnboardingFragment : Hilt_OnboardingFragment<com.eldenex.logic.onboarding.OnboardingViewModel>(),
    com.eldenex.android.onboarding.OnboardingPageFragment.OnboardingPageListener {

    override val viewModel: com.eldenex.logic.onboarding.OnboardingViewModel by viewModels()

    var pagerAdapter: com.eldenex.android.onboarding.OnboardingFragment.OnboardingPagerAdapter? = null

    var binding: OnboardingBinding? = null

    override val layoutId: kotlin.Int = R.layout.fragment_onboarding

    // Reads the saved page number; the value is not used.
    override fun onInitialize(bundle: android.os.Bundle?) {
        if (bundle != null) {
            bundle.getInt("ONBOARDING_PAGE_NUMBER", 0)
        }
    }

    override fun bindViews(view: android.view.View) {
        // Each lookup throws with the missing view's resource name, so a layout without these IDs
        // fails when the views are bound rather than later.
        val pager = ViewBindings.findChildViewById<androidx.viewpager.widget.ViewPager>(
            view as android.view.View,
            R.id.onb_pager
        )
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                view.resources.getResourceName(R.id.onb_pager)
            )
        val indicator = ViewBindings.findChildViewById<com.tbuonomo.viewpagerdotsindicator.DotsIndicator>(
            view as android.view.View,
            R.id.worm_dots_indicator
        )
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                view.resources.getResourceName(R.id.worm_dots_indicator)
            )
        binding = OnboardingBinding(
            view as android.widget.FrameLayout,
            pager,
            indicator
        )
        // Build pager adapter and wire DotsIndicator
        // The pages live in this fragment's child manager, so each page's parentFragment is this
        // OnboardingPageListener.
        pagerAdapter = OnboardingPagerAdapter(childFragmentManager)
        // The adapter is set before the indicator is attached, so the indicator follows a pager
        // that already has its pages.
        binding!!.pager.adapter = pagerAdapter
        binding!!.indicator.setViewPager(binding!!.pager)
        binding!!.pager.addOnPageChangeListener(
            OnboardingPageChangeListener(this)
        )
    }

    override fun initViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is null, any later binding!! access throws, for example a page calling
        // onNextPage after the view is gone.
        binding = null
    }

    // Called by OnboardingPageFragment via OnboardingPageListener
    override fun onGetStarted() {
        navigateToMain()
    }

    // Called by OnboardingPageFragment via OnboardingPageListener; advances the pager by one page
    override fun onNextPage() {
        // For example, from page 1 this moves to page 2 with a smooth scroll. The index is not
        // checked against the page count.
        val next = binding!!.pager.getCurrentItem() + 1
        binding!!.pager.setCurrentItem(next, true)
    }

    // Handles fragment results: "105" and "7" leave onboarding; "35" with result code 1 opens authentication.
    val resultListener: (String, android.os.Bundle) -> Unit = { requestCode, data ->
        val resultCode = data.getInt("fragmentResultCode")
        if (requestCode == "105") {
            navigateToMain()
        } else if (requestCode == "7") {
            navigateToMain()
        } else if (requestCode == "35") {
            // Other result codes for "35", and any other request keys, are ignored.
            if (resultCode == 1) {
                // The same bundle becomes the navigation arguments, tagged with request key 2 to
                // match the "2" listener registered next, so the authentication result comes back
                // here.
                data.putInt("fragmentRequestKey", 2)
                setFragmentResultListener(
                    "2",
                    resultListener)
                findNavController()
                    .navigate(R.id.authentication_fragment, data, null)
            }
        }
    }

    fun navigateToMain() {
        val currentDestination = findNavController().currentDestination
        // Navigating only from the onboarding destination means a second call, for example a
        // result that arrives after leaving, does not run the action from another screen.
        if (currentDestination?.id == R.id.OnboardingFragment) {
            findNavController()
                .navigate(
                    ActionOnlyNavDirections(
                        R.id.action_OnboardingFragment_to_MainFragment
                    )
                )
        }
    }

    // Pager adapter with four onboarding pages (indices 0-3)
    inner class OnboardingPagerAdapter(
        fm: androidx.fragment.app.FragmentManager
    ) : androidx.fragment.app.FragmentStatePagerAdapter(fm) {
        override fun getCount(): kotlin.Int = 4

        override fun getItem(position: kotlin.Int): androidx.fragment.app.Fragment {
            val p = position
            // Creates a fresh page for each position, carrying onb_page_number 0 to 3, because the
            // state adapter may destroy pages and ask for them again.
            return com.eldenex.android.onboarding.OnboardingPageFragment()
                .apply {
                    arguments = android.os.Bundle().apply {
                        putInt("onb_page_number", p)
                    }
                }
        }
    }

    companion object {
        const val defaultValue: kotlin.Int = 0
    }
}
