/*
 * Shows three paged home sections (recommended items, featured categories and content tiles), each
 * filled when its view model LiveData emits. addScene turns loading on and asks Target for the
 * recommendations mbox; if that call throws, it enqueues the featured-categories service request
 * instead. bindViews looks up the required views, throwing when one is missing, then builds the
 * binding and wires the view-all links. The initViews observers copy each emitted list into a
 * field, build a fresh pager adapter and attach it. They reach views through binding with !!, so
 * they need bindViews to have run and onDestroyView not yet to have cleared it. Link taps open a
 * web page, navigate and send a link-tracking event.
 */
package app.fragments.support

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import app.auth.session.FeatureCategoriesCallback
import app.auth.session.TargetContentCallback
import app.binding.FragmentHomeMoreBinding
import app.tracking.getChannelEvents
import app.web.UrlUtils
import analytics2.AnalyticsEvent
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.TargetParameters
import com.adobe.marketing.mobile.TargetRequest
import navigation.WebViewArgs
import com.eldenex.android.BuildConfig
import com.eldenex.android.MainActivity
import com.eldenex.android.R
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.eldenex.entity.home.more.feature_categories.FeaturedCategory
import com.eldenex.entity.home.more.just4u.ContentTilecategory
import com.eldenex.entity.home.more.recommended4u.RecommendedForYouItem
import com.eldenex.logic.home.HomeMoreViewModel

class HomeMoreFragment : GenericHiltBase<HomeMoreViewModel>() {

    /**
     * Each list holds the last data its observer received and is cleared before refilling, so
     * repeated emissions replace entries rather than append them.
     */
    private val recommendedForYouPendingList = mutableListOf<RecommendedForYouItem>()
    private val featuredCategoriesPendingList = ArrayList<FeaturedCategory>()
    private val just4uPendingList = mutableListOf<ContentTilecategory>()

    /**
     * Each adapter is replaced by a new instance on every emission of its LiveData.
     */
    private var featuredCategoriesAdapter: FeaturedCategoryPagerAdapter? = null
    private var recommendedForYouAdapter: RecommendedPagerAdapter? = null
    private var just4UAdapter: Just4UPagerAdapter? = null
    /**
     * Built from the featured-categories path on each emission; null until then, so the click
     * handler reads it with orEmpty.
     */
    @JvmField
    var featuredCategoriesLink: String? = null
    @JvmField
    var just4uLink: String? = null

    /**
     * Null before bindViews and after onDestroyView; the observers and click handlers assume it is
     * set.
     */
    private var binding: FragmentHomeMoreBinding? = null

    /** Handed to the page fragments, which open and track their tapped entry through it. */
    val pageClickListener = PageClickListener(this)

    /**
     * These getters expose the same mutable lists, so readers see the contents change when an
     * observer refills them.
     */
    val featuredCategories: List<FeaturedCategory> get() = featuredCategoriesPendingList
    val just4uCategories: List<ContentTilecategory> get() = just4uPendingList
    val recommendedItems: List<RecommendedForYouItem> get() = recommendedForYouPendingList

    override val viewModel: HomeMoreViewModel by viewModels()

    override val layoutId: Int get() {
        return R.layout.fragment_home_more
    }

    override fun initViews() {
        // true shows the progress dialog, false dismisses it.
        viewModel.loading.observe(this) { loading ->
            if (loading) showProgressDialog() else dismissProgressDialog()
        }

        // A null emission clears the list and hides the section; a non-null one with no items
        // hides it too, and items!! throws if items is null.
        viewModel.recommendedOptions.observe(this) {
            it?.let {
                recommendedForYouPendingList.clear()
                recommendedForYouPendingList.addAll(it.items!!)
                // With, say, 3 items, all three views become visible and the pager gets an adapter
                // over those 3 entries.
                if (recommendedForYouPendingList.size > 0) {
                    binding?.rlRecommendedForYou!!.visibility = View.VISIBLE
                    binding?.flRecommendedForYou!!.visibility = View.VISIBLE
                    binding?.recommended4uPager!!.visibility = View.VISIBLE
                    recommendedForYouAdapter =
                        RecommendedPagerAdapter(childFragmentManager, ArrayList(recommendedForYouPendingList))
                    binding?.recommended4uPager!!.adapter = recommendedForYouAdapter
                } else {
                    binding?.rlRecommendedForYou!!.visibility = View.GONE
                    binding?.flRecommendedForYou!!.visibility = View.GONE
                    binding?.recommended4uPager!!.visibility = View.GONE
                }
            } ?: run {
                recommendedForYouPendingList.clear()
                binding?.rlRecommendedForYou!!.visibility = View.GONE
                binding?.flRecommendedForYou!!.visibility = View.GONE
                binding?.recommended4uPager!!.visibility = View.GONE
            }
        }

        viewModel.featureCategories.observe(this) {
            // The link comes from the emitted path and is read later by the view-all click
            // handler.
            featuredCategoriesLink =
                UrlUtils.generateUrl("https://www.pharmacy.example/", it.featuredCategoriesLinkPath)
            featuredCategoriesPendingList.clear()
            featuredCategoriesPendingList.addAll(it.featuredCategories!!)
            featuredCategoriesAdapter =
                FeaturedCategoryPagerAdapter(childFragmentManager, featuredCategoriesPendingList)
            binding?.featureCategoriesPager!!.adapter = featuredCategoriesAdapter
            // Re-attached after the adapter is set so the dots follow the new page count.
            binding?.featureCategoriesIndicator!!.setViewPager(binding?.featureCategoriesPager)
        }

        viewModel.contentTiles.observe(this) {
            just4uLink = UrlUtils.generateUrl("https://www.pharmacy.example/", it.contentTileLinkPath)
            just4uPendingList.clear()
            just4uPendingList.addAll(it.contentTilecategories!!)
            just4UAdapter = Just4UPagerAdapter(childFragmentManager, ArrayList<ContentTilecategory?>(just4uPendingList))
            binding?.just4uPager!!.adapter = just4UAdapter
            binding?.just4uIndicator!!.setViewPager(binding?.just4uPager)
        }

        viewModel.errorsView.observe(this) {
            // it!! throws if a null error is emitted.
            showError(it!!, false)
        }
    }

    override fun onInitialize(bundle: Bundle?) {}

    override fun addScene(scene: Any) {
        super.addScene(scene)
        // Loading is set before the request goes out so the progress dialog shows while content is
        // fetched.
        viewModel.loading.value = true
        optimizationCall(viewModel)
    }

    override fun bindViews(view: View) {
        // Returning Nothing lets each elvis below give a non-null view or throw with the missing
        // view's resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )

        val featureCategoriesIndicator =
            view.findViewById<WormDotsIndicator>(R.id.feature_categories_indicator)
                ?: missingView(R.id.feature_categories_indicator)
        val featureCategoriesPager =
            view.findViewById<ViewPager>(R.id.feature_categories_pager)
                ?: missingView(R.id.feature_categories_pager)
        val flRecommendedForYou =
            view.findViewById<FrameLayout>(R.id.flRecommendedForYou)
                ?: missingView(R.id.flRecommendedForYou)
        val just4uIndicator =
            view.findViewById<WormDotsIndicator>(R.id.just4u_indicator)
                ?: missingView(R.id.just4u_indicator)
        val just4uPager =
            view.findViewById<ViewPager>(R.id.just4u_pager)
                ?: missingView(R.id.just4u_pager)
        val recommended4uPager =
            view.findViewById<ViewPager>(R.id.recommended4u_pager)
                ?: missingView(R.id.recommended4u_pager)
        val rlRecommendedForYou =
            view.findViewById<RelativeLayout>(R.id.rlRecommendedForYou)
                ?: missingView(R.id.rlRecommendedForYou)
        val txtMoreFeaturedCat =
            view.findViewById<TextView>(R.id.txt_more_featured_cat)
                ?: missingView(R.id.txt_more_featured_cat)
        val txtMoreJust4u =
            view.findViewById<TextView>(R.id.txt_more_just4u)
                ?: missingView(R.id.txt_more_just4u)
        val txtMoreRecommended4u =
            view.findViewById<TextView>(R.id.txt_more_recommended4u)
                ?: missingView(R.id.txt_more_recommended4u)
        // The layout root must be a NestedScrollView
        view as NestedScrollView

        // Built only after every lookup above has succeeded.
        binding = FragmentHomeMoreBinding(
            featureCategoriesIndicator,
            featureCategoriesPager,
            flRecommendedForYou,
            just4uIndicator,
            just4uPager,
            recommended4uPager,
            rlRecommendedForYou,
            txtMoreFeaturedCat,
            txtMoreJust4u,
            txtMoreRecommended4u
        )
        // Index 0 picks the analytics name from featureToAnalyticsName when this listener runs.
        binding?.txtMoreFeaturedCat?.setOnClickListener(viewAllGeneralClicks(0))
        // Setting a listener again replaces the one set just above, so a tap on this link switches
        // to the categories tab.
        binding?.txtMoreFeaturedCat?.setOnClickListener(
            viewAllCategoryClicks()
        )

        // Index 1 picks this link's analytics name from just4uToAnalyticsName.
        binding?.txtMoreJust4u?.setOnClickListener(viewAllWholeFoodClicks(1))
    }

    /**
     * Sends one request with loggedIn set to "true" and empty profile parameters; the content, or
     * "defaultContent", reaches the view model through TargetContentCallback.
     */
    private fun optimizationCall(viewModel: HomeMoreViewModel) {
        try {
            val targetParams = HashMap<String, String>()
            targetParams["loggedIn"] = "true"
            val generalPropertyParamsObject = HashMap<String, String>()
            val targetParameters: TargetParameters = TargetParameters.Builder().parameters(targetParams)
                .build()
            val optimizationRequest =
                TargetRequest(
                    "home_screen_recs_mbox",
                    targetParameters,
                    "defaultContent",
                    TargetContentCallback(viewModel)
                )
            Target.retrieveLocationContent(
                mutableListOf(optimizationRequest),
                TargetParameters.Builder().profileParameters(
                    generalPropertyParamsObject
                ).build()
            )
        } catch (e: Throwable) {
            // Any throwable from building or sending the request falls back to the
            // featured-categories offer, handled by FeatureCategoriesCallback.
            viewModel.services.moreFeatureCategoriesOffer()
                .enqueue(FeatureCategoriesCallback(viewModel))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views after its view is gone.
        binding = null
    }

    /**
     * Opens the sub-URL in the cached web view under the contact title, with back navigation
     * enabled inside the page.
     */
    fun openHelpPage(subURL: String) {
        val args = WebViewArgs.build(R.string.profile_contact, subURL, "https://www.pharmacy.example/")
        args.putBoolean("enableBackInWeb", true)
        findNavController().navigate(R.id.action_MoreFragment_to_WebviewCacheFragment, args)
    }

    /**
     * Gives page fragments a reference back to this fragment.
     */
    class PageClickListener(val homeFragment: HomeMoreFragment)

    companion object {

        const val DEFAULT_INDEX = 0

    }

    /**
     * The view's tag must be a String, since it is cast to one for tracking.
     */
    private fun viewAllWholeFoodClicks(index: Int): View.OnClickListener {
        return View.OnClickListener {
            // Debounced; it opens the content-tile page (empty path if no link has arrived yet),
            // then navigates to the view-all screen, then tracks the tap.
            MainActivity.debounceFrameLayout(it) {
                openHelpPage(just4uLink.orEmpty())
                findNavController().navigate(
                    R.id.viewAllGeneralFragment,
                    null,
                    CommonUtils.getNavOptions(true,isFromRefill = BuildConfig.IS_FROM_REFILL)
                )
                trackEvent(
                    viewModel.just4uToAnalyticsName
                        .get(index), it.tag as String
                )
            }
        }
    }

    /**
     * Switches to the categories tab with the home-tab command in the bundle and the security lock
     * off.
     */
    private fun viewAllCategoryClicks(): View.OnClickListener {
        return View.OnClickListener {
            MainActivity.debounceFrameLayout(it) {
                val bundle = Bundle().apply {
                    putString(BundleKeys.BUNDLE_COMMAND, Constants.HOME_TAB_COMMAND)
                }
                navigateToTab(MainUtils.TAB_CATEGORIES, bundle, securityLock = false)
            }
        }
    }

    /**
     * adFrom indexes featureToAnalyticsName; the view's tag must be a String.
     */
    private fun viewAllGeneralClicks(adFrom: Int): View.OnClickListener {
        return View.OnClickListener {
            // Same order as the content-tile handler, but with the featured-categories link.
            MainActivity.debounceFrameLayout(it) {
                openHelpPage(featuredCategoriesLink.orEmpty())
                findNavController().navigate(

                    R.id.viewAllGeneralFragment,
                    null,
                    CommonUtils.getNavOptions(true,isFromRefill = BuildConfig.IS_FROM_REFILL)
                )
                trackEvent(
                    viewModel.featureToAnalyticsName
                        .get(adFrom), it.tag as String
                )
            }
        }
    }

    /**
     * Sends a "linktracking" event with channel params for "event64". For example, analyticsName
     * "Deals" and tag "tile2" give eVar7 "Deals|tile2|app:home".
     */
    fun trackEvent(analyticsName: String, tag: String) {
        val params = getChannelEvents("event64")

        val eventName = "$analyticsName|$tag|app:home"

        viewModel.settings.sendEvent(
            AnalyticsEvent(
                "linktracking",
                hashMapOf("eVar7" to eventName),
                params
            )
        )
    }

}
