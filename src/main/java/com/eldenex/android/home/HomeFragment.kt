/*
 * Drives the home screen, which shows a hero banner in the footer section and a two-column grid of
 * icon navigation tiles, filled by observers on HomeFragmentViewModel. bindViews creates the
 * binding and an adapter over the shared iconNavigationItems list, then requests the first load,
 * and initViews registers the observers that fill the banner and rebuild that list. Resume posts
 * refreshRunnable on a main-thread handler and sends a page-view event, and pause removes it.
 * Banner CTA taps reach openCtaRoute, which sends link tracking and then navigates in-app if the
 * nav graph knows the URL, or opens it externally. clearImageCacheAndSave stores a timestamp,
 * evicts the tracked images from Picasso and forces a reload.
 */
package com.eldenex.android.home

import adapters.IconNavigationAdapter
import analytics2.AnalyticsEvent
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RxListBinding
import bridge.RefreshRunnable
import com.eldenex.android.R
import com.eldenex.entity.homehero.CarouselItem
import com.eldenex.entity.homehero.IconNavigationItem
import com.eldenex.logic.NavigationTarget
import com.eldenex.logic.home.HomeFragmentViewModel
import com.squareup.picasso.Picasso
import app.fragments.support.CarouselClickListener
import app.fragments.support.CarouselCtaClickListener
import app.fragments.support.HomeCarouselImageCallback
import app.fragments.support.HomeHiltBase
import java.util.Locale
import java.util.TreeMap
import links.ExternalLinkHandler
import app.navigation.IconNavigationListener
import app.preferences.PreferenceManager
import app.preferences.UtmLinks
import util.ImageUtil
import util.eventsOf

class HomeFragment : HomeHiltBase<HomeFragmentViewModel>(),
    IconNavigationListener {

    override val viewModel: HomeFragmentViewModel by viewModels()

    /**
     * Set to null in onLifecycleDestroy; every access uses safe calls, so late observer callbacks
     * do nothing instead of touching dead views.
     */
    internal var binding: RxListBinding? = null
    /**
     * Not assigned here; clearImageCacheAndSave throws UninitializedPropertyAccessException if it
     * runs before this is set.
     */
    lateinit var preferenceManager: PreferenceManager
    private var adapter: IconNavigationAdapter? = null
    lateinit var imageUtil: ImageUtil

    override val layoutId = R.layout.home_fragment_n_fragment

    /**
     * The adapter keeps this exact instance, so it is cleared and refilled in place; assigning a
     * new list would leave the adapter showing stale data.
     */
    private val iconNavigationItems = arrayListOf<IconNavigationItem>()

    private val handler = Handler(Looper.getMainLooper())

    private val refreshRunnable = RefreshRunnable(this, 5)

    /**
     * A null title skips only the analytics event; a non-null path still navigates.
     */
    override fun onItemSelected(item: IconNavigationItem) {
        item.iconNavigationTitle?.let { title ->
            val events = eventsOf("event123")
            val eVars = hashMapOf(
                "eVar84" to title.lowercase(Locale.ENGLISH),
                "eVar1" to "app:home",
                "eVar2" to "app"
            )
            val props = hashMapOf("prop1" to "app:home", "prop2" to "app")
            viewModel.analytics.sendEvent(AnalyticsEvent("app:home", eVars, events, props))
        }
        item.iconNavigationPath?.let { viewModel.globalEvents.post(NavigationTarget.UrlNavigator(it)) }
    }

    fun clearImageCacheAndSave(currentTimestamp: Long) {

        // commit writes synchronously, so the timestamp is stored before the cache is invalidated
        // and the reload starts.
        preferenceManager.prefs.edit()
            .putLong("home_context_last_update", currentTimestamp)
            .commit()

        val picasso = imageUtil.picasso
        val urlList = imageUtil.urls

        // Drop every cached bitmap that was loaded for one of the tracked URLs
        urlList.forEach { url ->
            picasso.invalidate(url)
        }

        // Emptied after eviction so the list tracks only URLs loaded from now on; true asks for a
        // forced reload, unlike the false sent from bindViews.
        urlList.clear()
        viewModel.loadHomeData(true)
    }

    override fun initViews() {

        viewModel.carouselState.observe(this) { carousel ->
            val (_, carouselItems) = carousel
            carouselItems?.let { items ->
                setLoadingState(false)
                // Only the entry keyed "item0" is shown; all other carousel entries are ignored.
                items["item0"]?.apply {

                    // The banner image field is replaced with the prefixed URL, so a second
                    // delivery of the same item object has that prefix taken off first.
                    heroBannerMobileImage = heroBannerMobileImage?.removePrefix("https://www.store.example/")
                    val updatedImageUrl = "https://www.store.example/$heroBannerMobileImage"
                    heroBannerMobileImage = updatedImageUrl
                    // The empty-string fallback is only for the click listeners; the title view
                    // gets null when the title is missing.
                    val bannerTitle = heroBannerTitle?.trim() ?: ""
                    binding?.footerSection?.title?.text = heroBannerTitle?.trim()
                    binding?.footerSection?.description?.text = heroBannerDescription?.trim()

                    // A button is made visible only if a CTA exists at that index; otherwise its
                    // visibility is left as the layout set it.
                    cta?.getOrNull(0)?.let { info ->
                        binding?.footerSection?.primaryCta?.text = info.ctaLabel?.trim()
                        binding?.footerSection?.primaryCta?.visibility = View.VISIBLE
                    }

                    cta?.getOrNull(1)?.let { info ->
                        binding?.footerSection?.secondaryCta?.text = info.ctaLabel?.trim()
                        binding?.footerSection?.secondaryCta?.visibility = View.VISIBLE
                    }

                    Picasso.get().load(updatedImageUrl)
                        .placeholder(R.drawable.ic_home_carousel_placeholder)
                        .into(binding?.footerSection?.heroImage, HomeCarouselImageCallback(this@HomeFragment))

                    binding?.footerSection?.primaryCta?.setOnClickListener(
                        CarouselClickListener(this, this@HomeFragment, bannerTitle)
                    )
                    binding?.footerSection?.secondaryCta?.setOnClickListener(
                        CarouselCtaClickListener(this, this@HomeFragment, bannerTitle)
                    )
                }
            }
        }

        viewModel.iconNavigationState.observe(this) { iconNavigation ->
            val (_, navigationItems) = iconNavigation
            navigationItems?.let { entity ->
                iconNavigationItems.clear()

                // The copy iterates entries in the keys' natural order, not the source map's
                // order; with string keys "item10" sorts before "item2".
                TreeMap(entity).forEach { data ->
                    val x = data.value
                    val navigationTitle = when {
                        // A title containing the bonus-cash text is replaced by the rewards text,
                        // and a null title becomes the string "null" through the template.
                        x.iconNavigationTitle?.contains(getString(R.string.bonuscash_caps)) == true -> {
                            getString(R.string.rewards_caps)
                        }

                        else -> {
                            "${x.iconNavigationTitle}"
                        }
                    }

                    // Items without an image are dropped and never reach the grid.
                    x.iconNavigationImage?.let { imageUrl ->

                        // Anything that is not an absolute site URL is resolved against the site root
                        if (!imageUrl.contains("store.example") ||
                            !imageUrl.contains("http")
                        ) {
                            x.iconNavigationImage = "https://www.store.example/" + x.iconNavigationImage
                        }

                        // The replaced title is written back onto the item, so the adapter shows
                        // it.
                        x.iconNavigationTitle = navigationTitle
                        iconNavigationItems.add(x)
                    }
                }
                // Does nothing until bindViews has created the adapter.
                adapter?.notifyDataSetChanged()
            }
        }

        viewModel.loadingState.observe(this) {
            if (it) showProgressDialog() else dismissProgressDialog()
        }

        // Shows the header's secondary view and hides the footer until carousel data arrives and
        // calls setLoadingState(false).
        viewModel.carouselShown.observe(this) {
            setLoadingState(true)
        }
    }

    /**
     * The two views are kept mutually exclusive: exactly one of them is visible after each call.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding?.headerSection?.secondaryView?.visibility = View.VISIBLE
            binding?.footerSection?.root?.visibility = View.GONE
        } else {
            binding?.headerSection?.secondaryView?.visibility = View.GONE
            binding?.footerSection?.root?.visibility = View.VISIBLE
        }
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        dismissProgressDialog()
        binding = null
    }

    override fun onLifecyclePause() {
        super.onLifecyclePause()
        // Removes any pending post so the runnable does not run while the fragment is paused.
        handler.removeCallbacks(refreshRunnable)
    }

    override fun onLifecycleResume() {
        super.onLifecycleResume()
        handler.post(refreshRunnable)
        val events = eventsOf("event122")
        val eVars = hashMapOf(
            "eVar83" to "Home Screen",
            "eVar1" to "app:home",
            "eVar2" to "app"
        )
        val props = hashMapOf("prop1" to "app:home", "prop2" to "app")
        viewModel.analytics.sendEvent(AnalyticsEvent("app:home", eVars, events, props))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each attach starts with an empty URL list, so eviction covers only URLs added since
        // then.
        imageUtil = ImageUtil(
            picasso = Picasso.get(),
            urls = mutableListOf()
        )
    }

    override fun bindViews(view: View) {
        binding = RxListBinding.bind(view)
        adapter = IconNavigationAdapter(iconNavigationItems, this@HomeFragment)
        binding?.rxList?.let { list ->
            list.layoutManager = GridLayoutManager(requireActivity(), 2)
            list.adapter = adapter
        }
        // false marks a normal load; clearImageCacheAndSave passes true.
        viewModel.loadHomeData(false)

        // The app's link handling (MainFragment) asks a signed-out user to sign in first.
        binding?.headerSection?.primaryView?.setOnClickListener {
            viewModel.globalEvents.post(NavigationTarget.UrlNavigator(getString(R.string.dl_manage_prescriptions)))
        }

        // Runs only while attached to a context and when the ajo feature is enabled; remember-me
        // then follows whether the system allows notifications.
        context?.let {
            if (viewModel.ajoRepository.isEnabled()) {
                val notificationsEnabled = NotificationManagerCompat.from(it).areNotificationsEnabled()
                viewModel.ajoManager.setRememberMe(notificationsEnabled)
            }
        }

    }

    fun openCtaRoute(url: String, ctaLabel: String, bannerTitle: String) {

        val events = eventsOf("event64")
        // For example, label "Book now" and title "Summer" give "Book now|Summer|app:home".
        val updateCtaLabel = ctaLabel + "|" +
                bannerTitle + "|" +
                "app:home"

        viewModel.analytics.sendEvent(
            AnalyticsEvent("linktracking", hashMapOf("eVar7" to updateCtaLabel), events)
        )

        // findDestination returns null when no destination in the graph matches, so such URLs go
        // to the external handler.
        if (findNavController().findDestination(url) != null) {
            viewModel.globalEvents.post(NavigationTarget.UrlNavigator(url))
        } else {
            ExternalLinkHandler.open(requireActivity(), url)
        }
    }

    companion object {

        @JvmStatic
        fun onCarouselCtaClick(
            entity: CarouselItem,
            fragment: HomeFragment,
            bannerTitle: String
        ) {
            // Uses only the first CTA and does nothing unless both its label and link are
            // non-null; scheduler links get the UTM suffix for "app_home_page" appended before
            // routing.
            entity.cta?.getOrNull(0)?.let { ctaDetails ->
                ctaDetails.ctaLabel?.let { ctaLabel ->
                    ctaDetails.ctaLink?.let { url ->
                        if (url.contains("pharmacy/scheduler")) {
                            val updatedUrl =
                                url + UtmLinks.utmSuffixBuilder("app_home_page")
                            fragment.openCtaRoute(url = updatedUrl, ctaLabel, bannerTitle)
                        } else {
                            fragment.openCtaRoute(url = url, ctaLabel, bannerTitle)
                        }
                    }
                }
            }
        }
    }

}
