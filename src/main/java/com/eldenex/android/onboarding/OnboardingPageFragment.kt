/*
 * Shows one page of a multi-page onboarding flow, picking its texts, colors and images from a page
 * index passed in the fragment arguments. bindViews binds the layout, reads the index, takes the
 * parent fragment as the listener, sets the status bar color, fills the page and wires both
 * buttons. Taps go back to the parent through OnboardingPageListener, and onDestroyView drops the
 * listener and binding again. The show methods do nothing until bindViews has set the binding.
 */
package com.eldenex.android.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.eldenex.android.R
import com.eldenex.logic.onboarding.OnBoardingPageViewModel
import app.binding.OnboardingPageBinding

class OnboardingPageFragment : Hilt_OnboardingPageFragment<OnBoardingPageViewModel>() {

    override val layoutId: Int = R.layout.fragment_onboarding_page
    /**
     * Set in bindViews and cleared after super.onDestroyView; every show method runs inside
     * binding?.run, so none of them does anything while this is null.
     */
    private var binding: OnboardingPageBinding? = null
    /**
     * Page index from the arguments; it chooses the content in bindViews and the callback in
     * handleNextClick.
     */
    private var pageNumber: Int = 0
    override val viewModel: OnBoardingPageViewModel by viewModels()
    /**
     * The parent fragment, held from bindViews until onDestroyView; while it is null, button taps
     * do nothing.
     */
    private var listener: OnboardingPageListener? = null

    /**
     * Implemented by the parent fragment: onNextPage moves to the next page, and onGetStarted ends
     * the flow, called by the skip button and by next on page 3.
     */
    interface OnboardingPageListener {
        fun onNextPage()
        fun onGetStarted()
    }

    /**
     * After the base handling, records through the view model that onboarding has been seen.
     */
    override fun addScene(scene: Any) {
        super.addScene(scene)
        viewModel.setOnBoardingSeen()
    }

    override fun bindViews(view: View) {
        binding = OnboardingPageBinding.bind(view)
        // Null arguments or a missing key both give page 0.
        pageNumber = arguments?.getInt("onb_page_number") ?: INITIAL_PAGE
        // The hosting parent fragment receives the page navigation callbacks
        try {
            // The nullable cast yields null when there is no parent fragment; a parent of another
            // type throws, and the exception is rethrown naming that parent.
            listener = parentFragment as OnboardingPageListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$parentFragment must implement OnboardingPageListener")
        }

        // Every page sets the status bar to blue here; only leaving page 3 switches it back in
        // onDestroyView.
        setStatusBarColor(R.color.onboarding_blue)

        // Index 2 shows the rewards content from showPageFour, while 3 and every other index get
        // showPageThree, the purple page with the get-started button and no skip button.
        when (pageNumber) {
            0 -> showPageOne()
            1 -> showPageTwo()
            2 -> showPageFour()
            else -> showPageThree()
        }

        // Skip ends the flow straight away from any page where it is visible.
        binding?.skipButton?.setOnClickListener { listener?.onGetStarted() }
        binding?.nextButton?.setOnClickListener { handleNextClick() }
    }

    /**
     * Pages 0, 1 and 2 advance and page 3 finishes; any other index throws
     * IllegalArgumentException on tap, even though bindViews has drawn it as the last page.
     */
    private fun handleNextClick() {
        listener?.let {
            when (pageNumber) {
                0, 1, 2 -> it.onNextPage()
                3 -> it.onGetStarted()
                else -> throw IllegalArgumentException("unsupported pageNumber$pageNumber")
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun initViews() {}

    override fun onDestroyView() {
        // Drops the reference to the parent before the view goes away.
        listener = null
        // Restores the status bar color only when page 3 is left.
        if(pageNumber == 3) {
            setStatusBarColor(R.color.colorPrimaryDark)
        }
        super.onDestroyView()
        binding = null
    }

    /**
     * Blue page with title, next label, visible skip button and the first overlay.
     */
    private fun showPageOne() {
        binding?.run {
            root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.onboarding_blue))
            onbText.text = getString(R.string.onb_text_page0)
            onbTextTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.onboarding_blue))
            onbTextTitle.visibility = View.VISIBLE
            onbTextTitle.setText(R.string.onb_text_title_page0)
            nextButton.setText(R.string.onb_button_next)
            nextButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.onboarding_blue)
            skipButton.visibility = View.VISIBLE
            imgOverlay.setImageResource(R.drawable.onboarding_overlay_one)
            onbImage.setImageResource(R.drawable.onboarding_overview)
        }
    }

    /**
     * Cerulean page laid out like page 0, with the second overlay.
     */
    private fun showPageTwo() {
        binding?.run {
            root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.onboarding_cerulean_blue))
            onbText.text = getString(R.string.onb_text_page1)
            onbTextTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.onboarding_cerulean_blue))
            nextButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.onboarding_cerulean_blue)
            onbTextTitle.visibility = View.VISIBLE
            onbTextTitle.setText(R.string.onb_text_title_page1)
            nextButton.setText(R.string.onb_button_next)
            skipButton.visibility = View.VISIBLE
            imgOverlay.setImageResource(R.drawable.onboarding_overlay_two)
            onbImage.setImageResource(R.drawable.onboarding_pharmacy)
        }
    }

    /**
     * Pink rewards page shown for index 2, with next and skip buttons and the first overlay.
     */
    private fun showPageFour() {
        binding?.run {
            root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.onboarding_pink))
            onbText.text = getString(R.string.onb_text_reward_page4)
            onbTextTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.onboarding_pink))
            nextButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.onboarding_pink)
            onbTextTitle.visibility = View.VISIBLE
            onbTextTitle.setText(R.string.onb_text_title_rewards)
            nextButton.setText(R.string.onb_button_next)
            skipButton.visibility = View.VISIBLE
            imgOverlay.setImageResource(R.drawable.onboarding_overlay_one)
            onbImage.setImageResource(R.drawable.onboarding_rewards)
        }
    }

    /**
     * Purple last page: the button reads get started and skip is GONE, so next is the only way on.
     */
    fun showPageThree() {
        binding?.run {
            root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.onboarding_purple))
            onbText.text = getString(R.string.onb_text_page3)
            onbTextTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.onboarding_purple))
            nextButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.onboarding_purple)
            onbTextTitle.visibility = View.VISIBLE
            onbTextTitle.setText(R.string.onb_text_title_page3)
            nextButton.setText(R.string.app_get_started)
            skipButton.visibility = View.GONE
            imgOverlay.setImageResource(R.drawable.onboarding_overlay_two)
            onbImage.setImageResource(R.drawable.onboarding_weekly_ad)
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {}

    companion object {
        /**
         * Index used when the arguments carry no page number.
         */
        const val INITIAL_PAGE = 0
    }
}
