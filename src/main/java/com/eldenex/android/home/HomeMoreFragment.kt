/*
 * Shows a home "more" screen with three pager sections (recommended items, featured categories and
 * content tiles), filled from LiveData on the view model, and opens tapped section links in a
 * cached web view. bindView keeps the view binding and wires the three link taps, setupViews
 * observes the progress, data and error streams, and addScene starts the recommended-items load
 * with progress shown. Each section keeps its own list, which is refilled in place on every
 * emission, and a new adapter is built over that same list. The section methods assert the binding
 * non-null, so they rely on it being set between bindView and onDestroyView.
 */
package com.eldenex.android.home

import adapters.FeaturedCategoriesPagerAdapter
import adapters.Just4uPagerAdapter
import adapters.RecommendedForYouPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.eldenex.android.R
import com.eldenex.entity.home.more.feature_categories.FeaturedCategory
import com.eldenex.entity.home.more.just4u.ContentTilecategory
import com.eldenex.entity.home.more.recommended4u.RecommendedForYouItem
import com.eldenex.logic.home.HomeMoreViewModel
import databinding.FragmentHomeMoreBinding
import navigation.WebViewArgs

class HomeMoreFragment : Hilt_HomeMoreFragment<HomeMoreViewModel>() {
    override val layoutId: Int
        get() = R.layout.fragment_home_more

    override val viewModel: HomeMoreViewModel by viewModels()

    /**
     * Set in bindView and cleared in onDestroyView, so it is only non-null while the fragment's
     * view exists.
     */
    private var binding2: FragmentHomeMoreBinding? = null

    /**
     * Backing list for the recommended pager; it is cleared and refilled in place, and the adapter
     * is given this same list object.
     */
    private val recommendedItems = ArrayList<RecommendedForYouItem>()

    private var recommendedAdapter: RecommendedForYouPagerAdapter? = null

    private val featuredCategories = ArrayList<FeaturedCategory>()

    private var featuredAdapter: FeaturedCategoriesPagerAdapter? = null

    private val just4uTiles = ArrayList<ContentTilecategory>()
    private var just4uAdapter: Just4uPagerAdapter? = null

    /**
     * Built from the link path on each featured-category emission; while still null,
     * openFeaturedCategoryPage passes an empty string instead.
     */
    private var featuredLinkUrl: String? = null

    private var just4uLinkUrl: String? = null

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentHomeMoreBinding.bind(view)
        binding2 = binding
        binding.txtMoreFeaturedCat.setOnClickListener {
            openFeaturedCategoryPage()
        }
        binding2?.txtMoreJust4u?.setOnClickListener {
            openJust4uPage()
        }

        binding2?.txtMoreRecommended4u?.setOnClickListener {
            openRecommendedForYouPage(getString(R.string.more_recommended_link_to_contact_url))
        }

    }

    override fun onRestoreState(previousState: Bundle?) {
    }

    /**
     * Replaces the list contents first, then shows the three recommended views and attaches a
     * fresh adapter when there is at least one item, or hides all three when there are none; for
     * example, a null emission arrives here as an empty list and hides the section.
     */
    private fun showRecommendedItems(list: List<RecommendedForYouItem>) {
        recommendedItems.apply {
            clear()
            addAll(list)
            val size = size
            if (size > 0) {
                binding2?.rlRecommendedForYou!!.visibility = View.VISIBLE
                binding2?.flRecommendedForYou!!.visibility = View.VISIBLE
                binding2?.recommended4uPager!!.visibility = View.VISIBLE
                recommendedAdapter = RecommendedForYouPagerAdapter(requireContext(), recommendedItems)
                binding2?.recommended4uPager!!.adapter = recommendedAdapter
            } else {
                binding2?.rlRecommendedForYou!!.visibility = View.GONE
                binding2?.flRecommendedForYou!!.visibility = View.GONE
                binding2?.recommended4uPager!!.visibility = View.GONE
            }
        }
    }

    /**
     * Each added scene sets progress to true before requesting the recommended items, so the
     * progress observer shows the indicator until the view model sets the flag to false.
     */
    override fun addScene(scene: Any) {
        super.addScene(scene)
        viewModel.showProgress.value = true
        viewModel.recommendedForYou()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding2 = null
    }

    private fun openRecommendedForYouPage(url: String) {
        val args = WebViewArgs.build(R.string.profile_contact, url, "https://www.shop.example/")
        args.putBoolean("enableBackInWeb", true)
        findNavController().navigate(R.id.action_MoreFragment_to_WebviewCacheFragment, args)
    }

    override fun setupViews() {
        viewModel.showProgress.observe(this) {
            if (it) showProgress() else dismissProgress()
        }

        // A null emission counts as no items; a non-null one must carry a non-null item list.
        viewModel.recommendedForYouData.observe(this) { data ->
            data?.let {
                showRecommendedItems(it.items!!)
            } ?: run {
                showRecommendedItems(emptyList())
            }
        }

        viewModel.featuredCategoryData.observe(this) { data ->
            val items = data.featuredCategories!!
            // The path is appended right after the root's trailing slash, so a path of "a/b" gives
            // the root followed by "a/b".
            val linkUrl = "https://www.shop.example/${data.featuredCategoriesLinkPath}"

            featuredLinkUrl = linkUrl

            featuredCategories.apply {
                clear()
                addAll(items)
                featuredAdapter = FeaturedCategoriesPagerAdapter(requireContext(), featuredCategories)
                binding2?.featureCategoriesPager!!.adapter = featuredAdapter
                // The indicator is attached to the pager again on every emission, after the new
                // adapter has been set.
                binding2?.featureCategoriesIndicator!!.setViewPager(binding2?.featureCategoriesPager)
            }

        }

        viewModel.just4uSectionData.observe(this) { data ->
            val items = data.contentTilecategories!!
            val linkUrl = "https://www.shop.example/${data.contentTileLinkPath}"
            just4uLinkUrl = linkUrl
            just4uTiles.apply {
                clear()
                addAll(items)
                just4uAdapter = Just4uPagerAdapter(requireContext(), just4uTiles)
                binding2?.just4uPager!!.adapter = just4uAdapter
                binding2?.just4uIndicator!!.setViewPager(binding2?.just4uPager)
            }

        }

        viewModel.error.observe(this) {
            // Errors are shown without a retry option, and the emitted value is asserted non-null.
            showError(throwable = it!!, showRetry = false)
        }

    }

    private fun openFeaturedCategoryPage() {
        val args =
            WebViewArgs.build(
                R.string.search_featured_categories, featuredLinkUrl.orEmpty(), "https://www.shop.example/"
            )
        args.putBoolean("enableBackInWeb", true)
        findNavController().navigate(R.id.action_MoreFragment_to_WebviewCacheFragment, args)

        // Tracking runs after navigation is requested and uses the same stored URL, or an empty
        // string if none has arrived yet.
        trackLinkClick(getString(R.string.more_featured_categories), featuredLinkUrl.orEmpty())
    }

    private fun openJust4uPage() {
        val args =
            WebViewArgs.build(
                R.string.just_for_u, just4uLinkUrl.orEmpty(), "https://www.shop.example/"
            )
        args.putBoolean("enableBackInWeb", true)
        findNavController().navigate(R.id.action_MoreFragment_to_WebviewCacheFragment, args)

        trackLinkClick(getString(R.string.just_for_u), just4uLinkUrl.orEmpty())

    }

    private fun trackLinkClick(linkText: String, url: String) {
        // Each click sends a counter keyed "event64" set to 1, plus one pipe-joined value of link
        // text, URL and "app:home", for example "Title|url|app:home".
        val data = hashMapOf("event64" to 1)
        val eMap = hashMapOf("eVar7" to "$linkText|$url|app:home")
        viewModel.trackButtonClick("linktracking", eMap, data)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
