/*
 * Drives a coupon screen with a tab bar. Selecting a tab calls setTabPosition, which either asks
 * for the camera and hosts a scanner child fragment (tab 0) or fills one shared card adapter from
 * allOffers, clippedOffers or searchedOffers. Loads go through the view model, and
 * observeViewModel reacts to its live-data streams: it merges pages into those lists, switches
 * between the list, empty, no-search and main layouts, and opens a coupon detail bottom sheet.
 * Paging state lives in offersPage, clippedPage, hasMoreOffers, hasMoreClipped and isLoadingMore,
 * and onScene relies on the hand-over values that readArguments stores. Inner adapters build the
 * refine, sort and category dialogs in one reusable filterDialog and send the chosen sort or
 * category back to the view model.
 */
package com.eldenex.android.shop

import app.account2.AccountManager
import app.ui.dialogs.BackClickListener
import app.cards.CardAdapter
import analytics2.AnalyticsEvent
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.OffersSearchBinding
import bundles.ClippedOffersCompat
import app.pharmacy.ui.IndexedFragmentClickListener
import app.pharmacy.ui.IndexedNavigationClickListener
import app.binding.OffersTabItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.eldenex.android.R
import com.eldenex.android.FunctionObserver
import com.eldenex.core.shop.Offer
import com.eldenex.entity.inmart.ClipOfferRequest
import com.eldenex.feature.rewards.model.CouponDetailsState
import com.eldenex.logic.shop.ValreZoViewModel
import rewards2.CouponDetailsSheet
import dialogs.ListDialogBinding
import util.eventsOf
import ext.hideKeyboard
import ext.mainActivity
import app.analytics.bridge.invokeWith
import app.animation.CareGiverClickListener
import app.animation.ResetClickListener
import app.animation.SecurityInfoClickListener
import app.fragments.support.DispatchClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.valrezo.GrantStatusConsumer
import app.valrezo.HiltFragment
import app.valrezo.LoadMoreScrollListener
import app.valrezo.OfferAdapter
import valrezo.SignInResultListener
import app.valrezo.TabSelectionListener
import app.offers.model.OfferMeta
import app.offers.model.OfferDetail
import app.offers.model.OfferFilter
import app.offers.model.OfferList
import app.offers.model.OfferListener
import parcels.OfferParcels
import permission.PermissionType
import app.shop.offers.CategoriesConsumer
import rewards.CategoriesErrorConsumer
import app.shop.offers.ClipErrorConsumer
import app.shop.offers.ClipOfferMapper
import app.shop.offers.OfferListResponseConsumer
import app.shop.offers.OfferFetchFunction
import app.shop.offers.OffersLoadedConsumer2
import app.shop.offers.SortedOffersErrorConsumer
import sdk.ApiLevel
import app.ui.extensions.showBottomSheet
import tasks.DelayedAction
import app.shop.offers.rewardsNavigationContinuation
import app.shop.offers.signInAndAddRewardsScreen
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Lists digital coupons in four tabs: 0 opens the scanner, 1 lists all offers,
 * 2 lists the clipped offers and 3 shows search results.
 */
class ValreZoFragment : HiltFragment<ValreZoViewModel>() {

    /**
     * Binding of the tab item most recently inflated in setupViews; its title view is the one
     * styled for each tab index in the setup loop.
     */
    var tabItemBinding: OffersTabItemBinding? = null
    /**
     * View that setupViews assigns as each tab's custom view: the tab's existing custom view, or
     * the root of a freshly inflated tab item.
     */
    var selectedTabView: View? = null
    /**
     * Application context captured once in onAttach; the category adapter uses it for colours and
     * skips colouring while it is null.
     */
    var appContext: Context? = null
    /**
     * Set from the "Clipped" argument or a fragment result. While true, the offers observer skips
     * list updates, onScene selects tab 0 instead of loading, and tapping a card opens no detail
     * sheet; choosing tab 1 clears it.
     */
    var isClipped: Boolean = false
    /**
     * Holds the clipped flag of the last clipState event; when true, clippedOffersState opens the
     * detail sheet for the first offer in its list.
     */
    var openDetailsAfterScan: Boolean = false
    /**
     * Offer id handed over in arguments or a fragment result; it is parsed with toLong where it is
     * used, so a non-numeric value throws NumberFormatException there.
     */
    var clippedOfferId: String? = null
    /**
     * Search text restored from arguments; onScene sends it to the view model again when the
     * screen returns to the search tab.
     */
    var searchedOffer: String? = null
    /**
     * Scene index from the SCENE_INDEX argument; clipPendingOffer acts only when it equals 22, the
     * same value openRewards writes into its scene arguments.
     */
    var sceneIndex: Int = 0
    /**
     * True when the screen is reopened after a clip tap; onScene then either reruns the search or
     * clips the pending offer.
     */
    var clippedClick: Boolean = false
    /**
     * True when a clip hand-over started on the search tab; it steers onScene and onClipResult
     * back to tab 3 and makes the search observer clip the pending offer.
     */
    var isSearchedOfferScreen: Boolean = false
    /**
     * Set in setupViews when the user is neither logged in nor holds a rewards card.
     */
    var isGuest: Boolean = false
    @JvmField
    var binding: OffersSearchBinding? = null
    /**
     * Page number passed to loadClippedOffers. loadClippedOffers resets it to 0, and the
     * clipped-list observer replaces the list on page 0 and appends on later pages.
     */
    var clippedPage: Int = 0
    /**
     * Set before a clipped load starts and cleared when all offers, clipped offers or (outside the
     * searched-offer hand-over) search results arrive.
     */
    var isLoadingMore: Boolean = false
    /**
     * True when the last clipped or search page held at least 20 offers, taken as the sign that
     * another page may exist; an empty page sets it false.
     */
    var hasMoreClipped: Boolean = false
    /**
     * Page index for loadOffers and sorted loads. It is reset to 0 on scene start, refresh,
     * category or sort choice, and at 0 the offers observer replaces allOffers instead of
     * appending.
     */
    var offersPage: Int = 0
    /**
     * True when the last non-empty page of all offers had 20 or more entries; an empty page leaves
     * the previous value.
     */
    var hasMoreOffers: Boolean = false

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Data of the all-offers tab, replaced on page 0 and extended in place on later pages;
     * showCouponDetails and onClipResult index into its offers.
     */
    var allOffers: OfferList? = null
    /**
     * Data of the clipped tab; setTabPosition also appends featured offers taken from the other
     * tabs to its offers list, but only while it is non-null.
     */
    var clippedOffers: OfferList? = null
    /**
     * Last search response, stored even when it has no usable offers; setTabPosition rebuilds tab
     * 3 from it and the detail sheet indexes into it.
     */
    var searchedOffers: OfferList? = null
    @JvmField
    var filterDialog: BottomSheetDialog? = null
    /**
     * Snackbar shown from setupViews when the arguments carry no_scan_offers_msg set to true.
     */
    var snackbar: Snackbar? = null
    /**
     * Offer id that signInForRewards hands to rewardsNavigationContinuation.
     */
    var offerId: String? = null
    @JvmField
    var sortLabel: String? = null
    /**
     * Category rows shown by CategoryAdapter and assigned by its constructor; index 0 is drawn as
     * the header and cannot be chosen.
     */
    var categoryList: List<OfferDetail>? = null
    /**
     * Category id of the current offers, taken from each offers response and from category
     * choices; empty and the literal text "null" both count as no category.
     */
    var categoryId: String? = null
    @JvmField
    var categoryName: String? = null
    /**
     * Rows of whichever refine or sort adapter was constructed last, since both init blocks write
     * this field and both bind from it.
     */
    var filterOptions: List<OfferFilter>? = null
    /**
     * Label of the chosen sort option; while it is null or empty, a category choice falls back to
     * the label of the second sort option.
     */
    var sortBy: String? = null
    /**
     * offerIds, category and from come from the OFFER_IDS, CATEGORY and FROM arguments and are
     * passed unchanged to each loadOffers call.
     */
    var offerIds: String? = null
    var category: String? = null
    var from: String? = null
    /**
     * Category id sent with loadOffers. Arguments set it only for a non-empty CATEGORY other than
     * "null", and an empty categoryId in an offers response clears it to null.
     */
    var selectedCategoryId: String? = null

    /**
     * ViewModelLazy creates the view model on first access; the store, extras and factory
     * providers share one lazy owner built with LazyThreadSafetyMode.NONE, so the owner is
     * resolved once and without locking.
     */
    override val viewModel: ValreZoViewModel by run {
        val fragmentProvider = FragmentProvider(this)
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(fragmentProvider))
        val storeProvider = ViewModelStoreProvider(owner)
        val extrasProvider = CreationExtrasProvider(owner)
        val factoryProvider = ViewModelFactoryProvider(this, owner)
        ViewModelLazy(ValreZoViewModel::class, storeProvider, factoryProvider, extrasProvider)
    }

    override val layoutId: Int = R.layout.fragment_load_to_card
    /**
     * Highlighted row in the category dialog; 1 is treated as the default, so trackCategoryFilter
     * reports only when another row is chosen.
     */
    var selectedCategoryPosition: Int = 1
    /**
     * Highlighted row in the sort dialog, starting at the first row after the header.
     */
    var selectedSortPosition: Int = 1
    /**
     * Tab whose data is on screen. -1 marks that a detail sheet or clip flow took over, which
     * makes the next onScene skip its load branch and sends card taps to the clipped list.
     */
    var selectedTab: Int = 1
    /**
     * Reset to -2 in onDestroyBinding; onScene runs its load branch only while it is -2.
     */
    var sceneState: Int = -2
    /**
     * Cleared at the end of the tab setup in setupViews.
     */
    var isFirstLaunch: Boolean = true
    /**
     * Last submitted search text, used in the results header, the no-results message and the scene
     * arguments for returning to the search tab.
     */
    var searchText: String = ""
    /**
     * Offers received from a clip or sign-in result; cleared and refilled on each successful
     * result.
     */
    val clippedOfferList: ArrayList<Offer> = ArrayList()

    /**
     * Card callbacks: a decrement event opens the detail sheet for the tapped card, while an
     * increment or a dismissal does nothing.
     */
    val offerListener: OfferListener = object : OfferListener {
        override fun onOfferIncremented(offer: Offer, position: Int) {
        }

        // Collects the tapped position and the paging state of the selected tab, then opens the
        // details from that tab's list. A tab whose list is not loaded returns without opening
        // anything.
        override fun onOfferDecremented(offer: Offer, position: Int) {
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_OFFER", offer)
            bundle.putBoolean("FROM_SCAN", false)
            bundle.putBoolean("IS_ACTIVE", true)
            bundle.putInt("position", position)
            val fragment = this@ValreZoFragment
            // Only the non-null check of the selected position matters here; the toolbar reset
            // itself does not use the position.
            val tabPosition = fragment.binding?.tabLayout?.selectedTabPosition
            if (tabPosition != null) {
                fragment.updateNavigationIcon()
            }
            // Tabs 1 and 3 share offersPage and hasMoreOffers, while tab 2 reports its own clipped
            // paging.
            when (fragment.selectedTab) {
                1 -> {
                    val offers = fragment.allOffers
                    if (offers == null || offers.offers == null) {
                        return
                    }
                    bundle.putInt("INDEX", fragment.offersPage)
                    bundle.putBoolean("HAS_MORE_ITEM", fragment.hasMoreOffers)
                }

                2 -> {
                    val offers = fragment.clippedOffers
                    if (offers == null || offers.offers == null) {
                        return
                    }
                    bundle.putInt("INDEX", fragment.clippedPage)
                    bundle.putBoolean("HAS_MORE_ITEM", fragment.hasMoreClipped)
                }

                3 -> {
                    val offers = fragment.searchedOffers
                    if (offers == null || offers.offers == null) {
                        return
                    }
                    bundle.putInt("INDEX", fragment.offersPage)
                    bundle.putBoolean("HAS_MORE_ITEM", fragment.hasMoreOffers)
                }
            }
            // selectedTab is set to -1 before the sheet opens, so the next onScene skips its load
            // branch; the saved value still picks the list. For a tap on card 4 of tab 3,
            // tappedTab is 3, index is 4 and the sheet reads searchedOffers.offers[4].
            val tappedTab = fragment.selectedTab
            fragment.selectedTab = -1
            val index = bundle.getInt("position")
            // The detail sheet opens from the list of the tab that was tapped.
            val tappedOffers = when (tappedTab) {
                1 -> fragment.allOffers
                3 -> fragment.searchedOffers
                else -> fragment.clippedOffers
            }
            // A tap while selectedTab is 0 or already -1 reads clippedOffers through the else
            // branch; with isClipped set no sheet opens at all.
            if (!fragment.isClipped) {
                fragment.showCouponDetails(index, tappedOffers)
            }
        }

        override fun onDismissed() {}
    }

    /**
     * Handles fragment results by request key. Keys 53 and 20 with result code 1 refill
     * clippedOfferList and the pending clip state, and key 35 with code 1 forwards the same bundle
     * to the authentication screen.
     */
    val resultListener: (String, Bundle) -> Unit = { requestCode, data ->
        val resultCode = data.getInt("fragmentResultCode")
        val isClipRequest = requestCode == "53"
        if ((isClipRequest || requestCode == "20") && resultCode == 1) {
            // Cleared first, so a result without the clippedOffers key leaves the list empty
            // rather than holding older offers.
            clippedOfferList.clear()
            if (data.containsKey("clippedOffers")) {
                // Newer API levels read the list through the typed helper, older ones through the
                // untyped getParcelableArrayList, which is deprecated on recent API levels.
                val list = if (ApiLevel.supportsTypedGetters) {
                    ClippedOffersCompat.read(data)
                } else {
                    data.getParcelableArrayList<Offer>("clippedOffers")
                }
                if (list != null) {
                    clippedOfferList.addAll(list)
                }
            }
            // Only a true flag sets isClipped; a false flag leaves an earlier true in place.
            if (data.getBoolean("Clipped")) {
                isClipped = true
            }
            // Assigned even when the key is absent, which sets clippedOfferId to null.
            clippedOfferId = data.getString("clippedOffersId")
        }
        if (requestCode == "35" && resultCode == 1) {
            // Registers this same lambda under key 2 before navigating, so the authentication
            // screen's reply is delivered back to this listener.
            data.putInt("fragmentRequestKey", 2)
            setFragmentResultListener("2", this.resultListener)
            findNavController().navigate(R.id.authentication_fragment, data, null)
        }
    }

    /**
     * Lets the tab at index shrink to its content: the tab strip is TabLayout's first child, and
     * zero weight with WRAP_CONTENT stops that tab from taking an equal share. The casts hold
     * because the Material tab strip and tab views are LinearLayout subclasses.
     */
    fun setTabWidth(tabLayout: TabLayout, index: Int) {
        val tabStrip = tabLayout.getChildAt(0) as LinearLayout
        val tab = tabStrip.getChildAt(index) as LinearLayout
        val params = tab.layoutParams as LinearLayout.LayoutParams
        params.weight = 0f
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        tab.layoutParams = params
    }

    /**
     * Rebinds the card of the clipped offer, found in allOffers by a linear search on id, then
     * returns to tab 3 if the clip started there and clears the search hand-over state. If
     * allOffers holds ids 7, 9 and 12 and the result carries 9, index is 1 and only item 1 is
     * rebound; an id not found leaves index -1. A null offerId throws at the !!.
     */
    private fun onClipResult(clipBundle: OfferMeta) {
        val clippedId: Long = clipBundle.offerId!!
        val list = allOffers?.offers
        var index = -1
        if (list != null) {
            for (i in 0 until list.size) {
                if (list[i].id == clippedId) {
                    index = i
                    break
                }
            }
        }
        if (-1 < index) {
            adapter!!.notifyItemChanged(index)
        }
        // Returns to the search tab when the clip hand-over started there; both hand-over fields
        // are reset afterwards so later results don't repeat it.
        if (isSearchedOfferScreen) {
            binding?.tabLayout?.getTabAt(3)?.select()
        }
        isSearchedOfferScreen = false
        searchedOffer = ""
    }

    /**
     * Creates a formatter on each call; the pattern gives an abbreviated month name, a two-digit
     * day and a four-digit year in the device locale.
     */
    fun formatDate(date: Date): String {
        return SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date)
    }

    /**
     * Sends a clip analytics event keyed by the lower-cased brand and description, then asks the
     * view model to clip. Brand "Soap" and description "2 Off" give "soap|2 off"; a null part
     * appears as the text null. A null offer throws at the !! before anything is sent.
     */
    fun clipOffer(offer: Offer?, position: Int) {
        val model = viewModel
        offer!!
        val brand = offer.brand?.lowercase(Locale.ROOT)
        val description = offer.description?.lowercase(Locale.ROOT)
        val vars = hashMapOf("eVar58" to "$brand|$description")
        val events = eventsOf("event61")
        model.analyticsTracker.invokeWith(AnalyticsEvent("app:load 2 card clip clicks", vars, events))
        viewModel.clipOffer(offer, position)
    }

    /**
     * Adds a new scanner instance to offer_container by reflection and shows the main layout
     * instead of the list. The instance is freshly created, so isAdded is false and it is added on
     * each call; reflection or commit failures are printed and the visibility changes below still
     * run.
     */
    fun showScanFragment() {
        updateNavigationIcon()
        val name = UpcOfferByScanFragment::class.java.name
        // Bundle.EMPTY is a shared immutable bundle, so the scanner starts with no arguments.
        val bundle = Bundle.EMPTY
        try {
            binding?.imgFilter?.visibility = View.INVISIBLE
            binding?.clipCountContainer?.visibility = View.GONE
            val manager = childFragmentManager
            val fragment = Class.forName(name).newInstance() as Fragment
            fragment.arguments = bundle
            val transaction = manager.beginTransaction()
            if (!fragment.isAdded) {
                transaction.add(R.id.offer_container, fragment, name)
                transaction.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        listBinding?.weeklyRecyclerView?.visibility = View.GONE
        binding?.load2cardEmptyView?.visibility = View.GONE
        binding?.offerMainLayout?.visibility = View.VISIBLE
        binding?.imgFilter?.visibility = View.INVISIBLE
    }

    /**
     * Reports a category filter event unless the default row 1 is selected, with the category name
     * and the given value lower-cased. categoryList must be loaded and the value non-null,
     * otherwise a !! throws.
     */
    fun trackCategoryFilter(value: String?) {
        if (selectedCategoryPosition != 1) {
            val model = viewModel
            val name = categoryList!![selectedCategoryPosition].name!!
            value!!
            val vars = hashMapOf(
                "eVar91" to name.lowercase(Locale.ROOT),
                "eVar211" to value.lowercase(Locale.ROOT)
            )
            val events = eventsOf("event152")
            model.analyticsTracker.invokeWith(AnalyticsEvent("app:rewards:category filter", vars, events))
        }
    }

    /**
     * Reads the search box into searchText and searches; an empty box shows the search prompt
     * instead of calling the view model.
     */
    fun searchOffers() {
        hideKeyboard()
        val text = binding?.edSearch?.text
        // Concatenation turns the Editable into a String, and a missing search box gives an empty
        // string.
        searchText = "" + (text ?: "")
        if (searchText.length > 0) {
            viewModel.searchOffers(searchText)
        } else {
            showNoSearchResults()
        }
    }

    /**
     * Applies a tab choice: removes any scanner child, records the tab, and fills the shared
     * adapter from the matching list. Tab 0 instead requests camera permission and passes the
     * grant result to GrantStatusConsumer.
     */
    fun setTabPosition(position: Int) {
        val manager = childFragmentManager
        val transaction = manager.beginTransaction()
        val fragment = manager.findFragmentById(R.id.offer_container)
        // The scanner is removed and the back stack popped so leaving tab 0 drops it; popBackStack
        // is asynchronous and runs after this method returns.
        if (fragment is UpcOfferByScanFragment) {
            transaction.remove(fragment)
            transaction.commit()
            manager.popBackStack()
        }
        updateNavigationIcon()
        selectedTab = position
        if (position != 0) {
            val listener = offerListener
            when (position) {
                1 -> {
                    // Tab 1 shows the filter icon and hides the search header, main layout and
                    // search bar before choosing between the list and the empty view.
                    isClipped = false
                    binding?.imgFilter!!.visibility = View.VISIBLE
                    binding?.searchResultsHeader?.visibility = View.GONE
                    binding?.offerMainLayout?.visibility = View.GONE
                    binding?.searchLayout?.visibility = View.GONE
                    // With no allOffers or no offers list the empty state shows directly; an empty
                    // list reaches the empty state through showOffers.
                    val offers = allOffers
                    if (offers != null) {
                        val list = offers.offers
                        if (list != null) {
                            if (list.isNotEmpty()) {
                                // clipped offers move from the full list to the clipped list
                                val iterator = list.iterator()
                                // Removing through the iterator avoids
                                // ConcurrentModificationException; the add to clippedOffers is
                                // skipped while clippedOffers or its list is null.
                                while (iterator.hasNext()) {
                                    val offer = iterator.next()
                                    if (offer.isFeatured) {
                                        iterator.remove()
                                        clippedOffers?.offers?.add(offer)
                                    }
                                }
                                adapter?.notifyDataSetChanged()
                            }
                            listBinding?.weeklyRecyclerView?.visibility = View.VISIBLE
                            // showOffers replaces the cards only while offersPage is 0 and appends
                            // otherwise.
                            showOffers(allOffers!!.offers, listener)
                            return
                        }
                    }
                    showEmptyState()
                }

                2 -> {
                    // Tab 2 shows the main layout over a hidden list; cached clipped offers are
                    // shown, otherwise a clipped load starts from page 0 with its sign-in checks.
                    hideKeyboard()
                    binding?.imgFilter?.visibility = View.INVISIBLE
                    binding?.searchResultsHeader!!.visibility = View.GONE
                    listBinding?.weeklyRecyclerView?.visibility = View.GONE
                    binding?.offerMainLayout?.visibility = View.VISIBLE
                    binding?.searchLayout?.visibility = View.GONE
                    val clipped = clippedOffers
                    if (clipped != null && clipped.offers != null) {
                        showOffers(clipped.offers, listener)
                    } else {
                        loadClippedOffers()
                    }
                }

                // Tab 3 rebuilds the cards from searchedOffers; without a stored search or usable
                // results it clears the cards, the header and the search box.
                3 -> {
                    binding?.imgFilter!!.visibility = View.INVISIBLE
                    binding?.offerMainLayout?.visibility = View.GONE
                    binding?.searchLayout?.visibility = View.VISIBLE
                    val searched = searchedOffers
                    if (searched != null) {
                        val list = searched.offers
                        if (list != null && list.isNotEmpty()) {
                            binding?.searchResultsHeader?.visibility = View.VISIBLE
                            val current = searchedOffers
                            if (current != null) {
                                val currentList = current.offers
                                if (currentList != null && currentList.isNotEmpty()) {
                                    val iterator = currentList.iterator()
                                    while (iterator.hasNext()) {
                                        val offer = iterator.next()
                                        // Unlike tab 1, featured search results stay in the search
                                        // list and are copied into clippedOffers only when no
                                        // offer with the same id is there yet.
                                        if (offer.isFeatured && clippedOffers?.offers?.any { it.id == offer.id } != true) {
                                            clippedOffers?.offers?.add(offer)
                                        }
                                    }
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                            listBinding?.weeklyRecyclerView?.visibility = View.VISIBLE
                            val results = searchedOffers!!.offers
                            try {
                                if (results != null && results.isNotEmpty()) {
                                    // The clipped count is updated only when the tab layout itself
                                    // reports position 2.
                                    val tabPosition = binding?.tabLayout?.selectedTabPosition
                                    if (tabPosition != null && tabPosition == 2) {
                                        viewModel.updateClippedCount(results.size.toString())
                                    }
                                    // Cards are rebuilt from scratch, one OfferAdapter per result,
                                    // each given the tab position read from the layout.
                                    adapter!!.clearItems()
                                    for (offer in results) {
                                        adapter!!.addItem(
                                            OfferAdapter(this, offer, listener, picasso, accountManager, tabPosition)
                                        )
                                    }
                                    binding?.load2cardEmptyView?.visibility = View.GONE
                                    listBinding?.weeklyRecyclerView?.visibility = View.VISIBLE
                                    binding?.offerMainLayout?.visibility = View.GONE
                                    binding?.offerMainLayout?.visibility = View.GONE
                                }
                                binding?.constraintNoSearchedOffer?.visibility = View.GONE
                                adapter?.notifyDataSetChanged()
                                return
                            } catch (e: Exception) {
                                e.printStackTrace()
                                showEmptyState()
                                return
                            }
                        }
                    }
                    // Reached when there is no stored search or it returned nothing: the cards,
                    // the header and the search text are cleared.
                    adapter?.clearItems()
                    binding?.load2cardEmptyView?.visibility = View.GONE
                    binding?.searchResultsHeader?.visibility = View.GONE
                    binding?.edSearch?.setText("")
                }
            }
        } else if (!isClipped) {
            val permissionManager = mainActivity()?.permissionHelper
            if (permissionManager != null) {
                permissionManager.request(requireActivity(), arrayOf(PermissionType.CAMERA), true)
                    .subscribe(GrantStatusConsumer(this))
            }
        }
    }

    /**
     * Launches the rewards navigation in the view model scope, which outlives this view, and posts
     * clippedRefresh true; the post is delivered later on the main thread, where the observer
     * moves tab 2 to tab 1.
     */
    fun signInForRewards() {
        val model = viewModel
        val id = offerId
        model.viewModelScope.launch { rewardsNavigationContinuation(model, id) }
        model.clippedRefresh.postValue(true)
    }

    /**
     * Builds the coupon details state for one offer and shows it as a bottom sheet whose result
     * goes to BundleResultHandler. A null list or an out-of-range position gives empty strings, a
     * false clipped flag and 0 days left instead of throwing.
     */
    fun showCouponDetails(position: Int, offerList: OfferList?) {
        val now = Calendar.getInstance().timeInMillis
        val description = offerList?.offers?.getOrNull(position)?.description ?: ""
        val id: Any = offerList?.offers?.getOrNull(position)?.id ?: ""
        val title = offerList?.offers?.getOrNull(position)?.title ?: ""
        val details = offerList?.offers?.getOrNull(position)?.subtitle ?: ""
        val brand = offerList?.offers?.getOrNull(position)?.brand ?: ""
        val disclaimer = offerList?.offers?.getOrNull(position)?.termsUrl ?: ""
        val imageUrl = offerList?.offers?.getOrNull(position)?.imageUrl ?: ""
        val clipped = offerList?.offers?.getOrNull(position)?.isFeatured ?: false
        val expiration = offerList?.offers?.getOrNull(position)?.expirationDate?.time
        // Whole days until expiry, truncated toward zero: an expiry 36 hours away gives 129600000
        // / 86400000 = 1, and one 36 hours past gives -1.
        val daysLeft = if (expiration != null) (expiration - now) / 86400000 else 0L
        val startDate = offerList?.offers?.getOrNull(position)?.startDate?.let { formatDate(it) } ?: ""
        val endDate = offerList?.offers?.getOrNull(position)?.expirationDate?.let { formatDate(it) } ?: ""
        val offerIdText = id.toString()
        val loggedIn = viewModel.accountManager.isLoggedIn()
        val rewardsMember = viewModel.accountManager.isLoyaltyEnrolled()
        val rewardsCard = viewModel.accountManager.hasRewardsCard()
        showBottomSheet(
            CouponDetailsSheet.newInstance(
                CouponDetailsState(
                    clipped, offerIdText, title, details, description, brand, imageUrl, disclaimer,
                    startDate, endDate, position, loggedIn, rewardsMember, rewardsCard, daysLeft
                )
            ),
            BundleResultHandler(position, this, offerList)
        )
    }

    /**
     * Builds three fixed rows, header, sort and category, whose sortOrder holds the string
     * resource to display, and shows them in a new filter sheet unless a filter sheet is already
     * showing.
     */
    fun showFilterOptions() {
        val options = ArrayList<OfferFilter>()
        options.clear()
        val header = OfferFilter()
        // The labels are the keys FilterAdapter matches on clicks; the header is enabled, so it is
        // drawn in the header colour.
        header.label = "header"
        header.isEnabled = true
        header.sortOrder = R.string.load2Card_refine
        val sortType = OfferFilter.OfferFilterType.PERSONALIZED
        options.add(header)
        val sortLabelFilter = OfferFilter()
        sortLabelFilter.label = "filter_sortby"
        sortLabelFilter.isEnabled = false
        sortLabelFilter.sortOrder = R.string.load2Card_sort_by
        options.add(sortLabelFilter)
        val categoryFilter = OfferFilter()
        categoryFilter.label = "filter_category"
        categoryFilter.isEnabled = false
        categoryFilter.sortOrder = R.string.load2Card_category
        options.add(categoryFilter)
        val dialogBinding = ListDialogBinding.inflate(LayoutInflater.from(context))
        val list = dialogBinding.recyclerView
        list.layoutManager = LinearLayoutManager(context)
        val dialog = filterDialog
        // A sheet that exists but is hidden is replaced, not reused.
        if (dialog == null || !dialog.isShowing) {
            val newDialog = BottomSheetDialog(requireContext())
            filterDialog = newDialog
            newDialog.setContentView(dialogBinding.root)
            list.adapter = FilterAdapter(options)
            filterDialog!!.show()
        }
    }

    /**
     * Builds scene arguments for returning to this screen at scene 22, then starts the
     * sign-in-and-rewards flow in the view model scope and posts clippedRefresh. The offer is read
     * with the typed helper on newer API levels, and a null bundle gives a default Offer.
     */
    fun openRewards(bundle: Bundle?) {
        val tabPosition = binding?.tabLayout?.selectedTabPosition
        val sceneArgs = Bundle()
        sceneArgs.putInt("SCENE_INDEX", 22)
        val offer: Offer = if (ApiLevel.supportsTypedGetters) {
            bundle?.let { OfferParcels.read(it) } ?: Offer()
        } else {
            bundle?.getParcelable<Offer>("EXTRA_OFFER") ?: Offer()
        }
        // The keys match those readArguments reads; a search-tab origin also stores the search
        // text so it can be rerun on return.
        if (bundle != null) {
            sceneArgs.putString("clippedOffersId", offer.id.toString())
            sceneArgs.putBoolean("Clipped", false)
            sceneArgs.putBoolean("clipped_click", bundle.getBoolean("clipped_click"))
            if (tabPosition != null && tabPosition == 3) {
                sceneArgs.putBoolean("is_searched_offer_screen", true)
                sceneArgs.putString("searchedOffer", searchText)
            }
        }
        val model = viewModel
        model.viewModelScope.launch { signInAndAddRewardsScreen(model) }
        model.clippedRefresh.postValue(true)
    }

    /**
     * Queues a toolbar update setting navigationIcon to 0, run once the view lifecycle reaches
     * STARTED. It needs a live view, since viewLifecycleOwner throws IllegalStateException when
     * there is none.
     */
    fun updateNavigationIcon() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val toolbar = viewModel.toolbarState
            toolbar.update(toolbar.value().copy(navigationIcon = 0))
        }
    }

    /**
     * Clips the offer id handed over in arguments, but only on scene 22 for a logged-in,
     * loyalty-enrolled user. The id must parse as a Long, and an id of 0 is skipped; the 22 passed
     * to clipOffer fills its position argument.
     */
    fun clipPendingOffer() {
        val id = clippedOfferId
        if (id != null && sceneIndex == 22 && accountManager.isLoggedIn() && accountManager.isLoyaltyEnrolled()) {
            val offer = Offer()
            offer.id = id.toLong()
            if (offer.id != 0L) {
                viewModel.clipOffer(offer, 22)
            }
        }
    }

    /**
     * Subscribes to the view-model streams with this fragment as lifecycle owner; the callbacks
     * update the lists, paging flags, toolbar and visible layouts.
     */
    override fun observeViewModel() {
        viewModel.loginState.observe(this, FunctionObserver { _: Boolean? -> })
        // A page of all offers updates allOffers and the cards unless isClipped is set or the
        // search tab is showing; in those cases, with a pending clip id, it clips that offer on io
        // and returns to tab 0.
        viewModel.offersState.observe(this, FunctionObserver { offerList: OfferList ->
            isLoadingMore = false
            if (!isClipped) {
                val tabLayout = binding?.tabLayout
                if (tabLayout == null || tabLayout.selectedTabPosition != 3) {
                    dismissProgress()
                    updateNavigationIcon()
                    val list = offerList.offers
                    // Page 0 replaces allOffers; a later non-empty page is appended, so 20 offers
                    // plus a 20-offer page 1 give 40.
                    if (offersPage == 0) {
                        allOffers = offerList
                    } else if (list != null && list.isNotEmpty()) {
                        allOffers?.offers?.addAll(list)
                    }
                    val id = offerList.categoryId
                    categoryId = id
                    selectedCategoryId = id
                    // An empty category id means no filter, so it is sent as null on the next
                    // load.
                    if (id.equals("", ignoreCase = false)) {
                        selectedCategoryId = null
                    }
                    if (list != null && list.isNotEmpty()) {
                        // A full page suggests more pages: 20 offers set hasMoreOffers true, 12
                        // set it false, and an empty page keeps the old value.
                        hasMoreOffers = list.size >= 20
                    }
                    showOffers(list, offerList.listener)
                    return@FunctionObserver
                }
            }
            val id = clippedOfferId
            if (id != null) {
                dismissProgress()
                val model = viewModel
                val request = ClipOfferRequest(id.toLong())
                // The clip request runs on the io scheduler and its result is consumed on the main
                // thread, with the view model's consumers handling success and error.
                model.digitalCouponService.clipOffer(request).flatMap(ClipOfferMapper(model, id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OfferListResponseConsumer(model), ClipErrorConsumer(model))
                binding?.tabLayout?.getTabAt(0)?.select()
            }
        })
        // Shows the progress view only when pull-to-refresh isn't already spinning and the binding
        // exists; a null value throws at the !!.
        viewModel.loadingState.observe(this, FunctionObserver { isLoading: Boolean? ->
            val loading = isLoading!!
            if (loading) {
                val refreshLayout = binding?.loadRefreshLayout
                if (refreshLayout != null && !refreshLayout.isRefreshing) {
                    showProgress()
                }
            } else {
                dismissProgress()
            }
        })
        // Opens details for the offer at the bundle's position: from the search list on tab 3 when
        // the position is in range, otherwise from allOffers unless isClipped. The list is also
        // put into the bundle under searchedOffers or offers.
        viewModel.clipBundles.observe(this, FunctionObserver { data: Bundle ->
            val position = data.getInt("position")
            // selectedTab -1 makes the next onScene skip its load branch.
            selectedTab = -1
            updateNavigationIcon()
            val tabLayout = binding?.tabLayout
            if (tabLayout != null && tabLayout.selectedTabPosition == 3) {
                val size = searchedOffers?.offers?.size ?: 0
                // Five search results and position 5 fall through to the allOffers branch, because
                // 5 is not less than the size.
                if (size > position) {
                    val list = searchedOffers?.offers
                    if (list != null && list.isNotEmpty()) {
                        data.putParcelableArrayList("searchedOffers", list)
                    }
                    showCouponDetails(position, searchedOffers)
                    return@FunctionObserver
                }
            }
            if (!isClipped) {
                val size = allOffers?.offers?.size ?: 0
                if (size > position) {
                    val list = allOffers?.offers
                    if (list != null && list.isNotEmpty()) {
                        data.putParcelableArrayList("offers", list)
                    }
                    showCouponDetails(position, allOffers)
                }
            }
        })
        // Any dismiss event, whatever its value, starts the rewards sign-in flow.
        viewModel.dismissFlag.observe(this, FunctionObserver { _: Boolean? ->
            signInForRewards()
        })
        // A true refresh while on tab 2 moves to tab 1; a null value throws at the !!.
        viewModel.clippedRefresh.observe(this, FunctionObserver { refresh: Boolean? ->
            val shouldRefresh = refresh!!
            if (selectedTab == 2 && shouldRefresh) {
                binding?.tabLayout?.getTabAt(1)?.select()
            }
        })
        // Each bundle, null included, goes to openRewards.
        viewModel.transportBundles.observe(this, FunctionObserver { bundle: Bundle? ->
            openRewards(bundle)
        })
        // Results that carry a clipped flag wait until the view lifecycle is STARTED; results
        // without one are handled at once.
        viewModel.clipResults.observe(this, FunctionObserver { clipBundle: OfferMeta ->
            if (clipBundle.clipped != null) {
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    onClipResult(clipBundle)
                }
            } else {
                onClipResult(clipBundle)
            }
        })
        // A clipped flag only sets openDetailsAfterScan for the next clippedOffersState; without a
        // flag the result is handled as a clip result.
        viewModel.clipState.observe(this, FunctionObserver { clipBundle: OfferMeta ->
            val clipped = clipBundle.clipped
            if (clipped != null) {
                openDetailsAfterScan = clipped
            } else {
                onClipResult(clipBundle)
            }
        })
        // Each categories list opens the category sheet unless a filter sheet is already showing,
        // in which case the list is not shown.
        viewModel.categoriesState.observe(this, FunctionObserver { categories: List<OfferDetail> ->
            val dialogBinding = ListDialogBinding.inflate(LayoutInflater.from(context))
            val list = dialogBinding.recyclerView
            list.layoutManager = LinearLayoutManager(context)
            val dialog = filterDialog
            if (dialog == null || !dialog.isShowing) {
                val newDialog = BottomSheetDialog(requireContext())
                filterDialog = newDialog
                newDialog.setContentView(dialogBinding.root)
                list.adapter = CategoryAdapter(categories)
                filterDialog!!.show()
            }
        })
        viewModel.actionEvent.observe(this, FunctionObserver { _: Any? -> })
        // A page of clipped offers: page 0 replaces clippedOffers and the cards, later pages
        // append to both, and an empty page shows the empty view and ends paging.
        viewModel.offersListState.observe(this, FunctionObserver { offerList: OfferList ->
            isLoadingMore = false
            dismissProgress()
            val tabPosition = binding?.tabLayout?.selectedTabPosition
            val list = offerList.offers
            if (tabPosition != null && tabPosition == 2) {
                // On tab 2 the badge count is the size of this page, or the text null when the
                // list is missing.
                viewModel.updateClippedCount((list?.size).toString())
            }
            updateNavigationIcon()
            binding?.offerMainLayout?.visibility = View.GONE
            if (list != null && list.isNotEmpty()) {
                // A 20-offer page sets hasMoreClipped true and a 7-offer page sets it false.
                hasMoreClipped = list.size >= 20
                if (clippedPage == 0) {
                    clippedOffers = offerList
                    adapter!!.clearItems()
                } else {
                    clippedOffers?.offers?.addAll(list)
                }
                for (offer in list) {
                    // The response must carry a listener, or !! throws on the first offer.
                    val listener = offerList.listener!!
                    adapter!!.addItem(OfferAdapter(this, offer, listener, picasso, accountManager, tabPosition))
                }
                val emptyView = binding?.load2cardEmptyView
                if (emptyView != null && emptyView.visibility == View.VISIBLE) {
                    binding?.load2cardEmptyView?.visibility = View.GONE
                }
                listBinding?.weeklyRecyclerView?.visibility = View.VISIBLE
            } else {
                hasMoreClipped = false
                val recyclerView = listBinding?.weeklyRecyclerView
                if (recyclerView != null && recyclerView.visibility == View.VISIBLE) {
                    listBinding?.weeklyRecyclerView?.visibility = View.GONE
                }
                binding?.load2cardEmptyView?.visibility = View.VISIBLE
            }
            binding?.constraintNoSearchedOffer?.visibility = View.GONE
            adapter?.notifyDataSetChanged()
        })
        // After a scan, shows the main layout and the scanner again, and when openDetailsAfterScan
        // is set opens the detail sheet for the first offer, which requires a non-empty list or
        // list[0] throws.
        viewModel.clippedOffersState.observe(this, FunctionObserver { list: ArrayList<Offer> ->
            selectedTab = -1
            binding?.offerMainLayout?.visibility = View.VISIBLE
            listBinding?.weeklyRecyclerView?.visibility = View.GONE
            binding?.searchLayout?.visibility = View.GONE
            val showDetails: Boolean? = openDetailsAfterScan
            val id = clippedOfferId
            if (id != null) {
                id.toLong()
            }
            if (openDetailsAfterScan) {
                isClipped = false
                val now = Calendar.getInstance().timeInMillis
                val offerIdText = list[0].id.toString()
                val description = list[0].description ?: ""
                val title = list[0].title ?: ""
                val details = list[0].subtitle ?: ""
                val brand = list[0].brand ?: ""
                val disclaimer = list[0].termsUrl ?: ""
                val imageUrl = list[0].imageUrl ?: ""
                // The sheet's clipped flag comes from openDetailsAfterScan, which is true in this
                // branch.
                val clipped = showDetails ?: false
                val expiration = list[0].expirationDate?.time
                val daysLeft = if (expiration != null) (expiration - now) / 86400000 else 0L
                val start = list[0].startDate
                val startDate = if (start != null) formatDate(start) else ""
                val end = list[0].expirationDate
                val endDate = if (end != null) formatDate(end) else ""
                val loggedIn = viewModel.accountManager.isLoggedIn()
                val rewardsMember = viewModel.accountManager.isLoyaltyEnrolled()
                val rewardsCard = viewModel.accountManager.hasRewardsCard()
                showBottomSheet(
                    CouponDetailsSheet.newInstance(
                        CouponDetailsState(
                            clipped, offerIdText, title, details, description, brand, imageUrl, disclaimer,
                            startDate, endDate, 0, loggedIn, rewardsMember, rewardsCard, daysLeft
                        )
                    )
                )
            }
            showScanFragment()
        })
        // Search results without an image are dropped; the rest replace the cards, with a header
        // quoting searchText and the count. During the searched-offer hand-over it clips the
        // pending offer instead of clearing the loading state.
        viewModel.searchState.observe(this, FunctionObserver { result: OfferList? ->
            val offerList = result!!
            if (isSearchedOfferScreen) {
                clipPendingOffer()
            } else {
                isLoadingMore = false
                dismissProgress()
            }
            binding?.load2cardEmptyView?.visibility = View.GONE
            updateNavigationIcon()
            binding?.offerMainLayout?.visibility = View.GONE
            // Eight results of which three lack an imageUrl give five cards, the text "5 Results"
            // and hasMoreClipped false, because 5 is below 20.
            val filtered = offerList.offers?.filter { !it.imageUrl.isNullOrEmpty() }
            if (filtered != null && filtered.isNotEmpty()) {
                hasMoreClipped = filtered.size >= 20
                adapter?.clearItems()
                searchedOffers = offerList
                for (offer in filtered) {
                    val listener = offerList.listener!!
                    val tabPosition = binding?.tabLayout?.selectedTabPosition
                    adapter!!.addItem(OfferAdapter(this, offer, listener, picasso, accountManager, tabPosition))
                }
                adapter?.notifyDataSetChanged()
                binding?.load2cardEmptyView?.visibility = View.GONE
                listBinding?.weeklyRecyclerView?.visibility = View.VISIBLE
                binding?.constraintNoSearchedOffer?.visibility = View.GONE
                binding?.searchResultsHeader?.visibility = View.VISIBLE
                binding?.textViewSearchItem?.text = "Search Results for \u201c" + searchText + "\u201d"
                binding?.textViewSearchCount?.text = filtered.size.toString() + " Results"
            } else {
                searchedOffers = offerList
                hasMoreClipped = false
                listBinding?.weeklyRecyclerView?.visibility = View.GONE
                binding?.load2cardEmptyView?.visibility = View.VISIBLE
                showNoSearchResults()
            }
        })
        // A true flag selects tab 1 and reloads all offers with the current page and filters; a
        // null value throws at the !!.
        viewModel.loadingFlag.observe(this, FunctionObserver { done: Boolean? ->
            if (done!!) {
                binding?.tabLayout?.getTabAt(1)?.select()
                viewModel.loadOffers(offerIds, category, selectedCategoryId, from, offersPage)
            }
        })
        // Errors go to showError; a null throwable throws at the !!.
        viewModel.errorState.observe(this, FunctionObserver { error: Throwable? ->
            showError(error!!, false)
        })
    }

    /**
     * Clears both the progress view and the pull-to-refresh spinner.
     */
    override fun onLoadingFinished() {
        super.onLoadingFinished()
        dismissProgress()
        val refreshLayout = binding?.loadRefreshLayout
        if (refreshLayout != null && refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = false
        }
    }

    /**
     * Copies hand-over values from a bundle: clip and search state, scene index and, for a
     * non-empty bundle, the load filters. The bundle must be non-null or the first !! throws;
     * absent booleans read false and absent strings null. The scanner result also passes through
     * here and overwrites these fields.
     */
    override fun readArguments(bundle: Bundle?) {
        val clipped: Boolean? = bundle?.getBoolean("Clipped")
        if (clipped!!) {
            isClipped = true
        }
        clippedOfferId = bundle!!.getString("clippedOffersId")
        searchedOffer = bundle.getString("searchedOffer")
        sceneIndex = bundle.getInt("SCENE_INDEX")
        clippedClick = bundle.getBoolean("clipped_click", false)
        isSearchedOfferScreen = bundle.getBoolean("is_searched_offer_screen", false)
        if (!bundle.isEmpty) {
            offerIds = bundle.getString("OFFER_IDS")
            category = bundle.getString("CATEGORY")
            from = bundle.getString("FROM")
            val value = category
            if (value != null) {
                // CATEGORY becomes the selected id only when non-empty and not the literal text
                // null; otherwise the earlier selectedCategoryId stays.
                if (value.length > 0 && category != "null") {
                    selectedCategoryId = category
                }
            }
        }
    }

    /**
     * Runs the first load for a scene: resets paging, loads all offers unless clipped or on the
     * scan tab, and selects a tab from the hand-over flags. When the load branch is skipped, a
     * logged-in user without loyalty enrolment on tab 2 is sent to tab 1.
     */
    override fun onScene(scene: Any) {
        val tab = selectedTab
        if (tab != -1 && sceneState == -2) {
            super.onScene(scene)
            offersPage = 0
            if (!isClipped) {
                val tabLayout = binding?.tabLayout
                // A null tab layout counts as not being on the scan tab, so the load still runs
                // before the views exist.
                if (tabLayout == null || tabLayout.selectedTabPosition != 0) {
                    viewModel.loadOffers(offerIds, category, selectedCategoryId, from, offersPage)
                }
            }
            val current = binding
            if (current?.tabLayout != null) {
                if (isClipped) {
                    current.tabLayout?.getTabAt(0)?.select()
                } else {
                    if (clippedClick) {
                        if (isSearchedOfferScreen) {
                            current.tabLayout?.getTabAt(3)?.select()
                            binding?.tabLayout?.getTabAt(3)?.select()
                            viewModel.searchOffers(searchedOffer)
                        } else {
                            clipPendingOffer()
                        }
                    }
                    // Tab 1 is selected last in this branch, so it ends up selected even after the
                    // search-tab path above; the !! throws if the binding or tab is missing.
                    binding?.tabLayout?.getTabAt(1)!!.select()
                }
            }
        } else if (tab == 2 && accountManager.isLoggedIn() && !accountManager.isLoyaltyEnrolled()) {
            binding?.tabLayout?.getTabAt(1)?.select()
        }
    }

    /**
     * Resets sceneState so the next onScene loads again, drops the binding, and clears the
     * arguments bundle in place, so later reads of it find no hand-over keys.
     */
    override fun onDestroyBinding() {
        sceneState = -2
        super.onDestroyBinding()
        binding = null
        arguments?.clear()
    }

    /**
     * Sets the coupons title and resets the navigation icon, then hides the keyboard; the second
     * update sets the title again together with the icon.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        accountManager.isLoggedIn()
        accountManager.hasRewardsCard()
        accountManager.isLoyaltyEnrolled()
        val model = viewModel
        val title = getString(R.string.txt_title_digital_coupons)
        val toolbar = model.toolbarState
        toolbar.update(toolbar.value().copy(title = title))
        val model1 = viewModel
        val title1 = getString(R.string.txt_title_digital_coupons)
        val toolbar1 = model1.toolbarState
        toolbar1.update(toolbar1.value().copy(navigationIcon = 0, title = title1))
        hideKeyboard()
    }

    /**
     * Keeps the application context, not the activity, and posts DelayedAction with 8 after 150 ms
     * on the current thread's looper, skipped if the thread has none.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (appContext == null)
            appContext = context.applicationContext

        val looper = Looper.myLooper()
        if (looper != null) {
            Handler(looper).postDelayed(DelayedAction(this, 8), 150L)
        }
    }

    /**
     * Binds views, wires click listeners, sets up a grid list with one CardAdapter shared by all
     * tabs, builds custom tab views and registers refresh, scroll and fragment-result listeners.
     * It must run before the tab and list methods, which use binding, listBinding and adapter.
     */
    override fun setupViews(view: View) {
        binding = OffersSearchBinding.bind(view)
        binding?.imgFilter?.setOnClickListener(ResetClickListener(this, 4))
        binding?.imgScanProduct?.setOnClickListener(BackClickListener(this, 3))
        binding?.filterClear?.setOnClickListener(SecurityInfoClickListener(this, 6))
        binding?.searchOfferButton?.setOnClickListener { searchOffers() }
        binding?.recommendedOffersButton?.setOnClickListener(IndexedFragmentClickListener(this, 1))
        if (!viewModel.accountManager.isLoggedIn() && !viewModel.accountManager.hasRewardsCard()) {
            isGuest = true
        }
        resources.getInteger(R.integer.startup_app_identifier)
        listBinding = OffersSearchBinding.bind(view)
        // Two columns on tablets, one on phones.
        spanCount = if (resources.getBoolean(R.bool.is_tablet)) 2 else 1
        val manager = GridLayoutManager(context, spanCount)
        gridLayoutManager = manager
        listBinding?.weeklyRecyclerView?.layoutManager = manager
        val cardAdapter = CardAdapter(ArrayList())
        adapter = cardAdapter
        listBinding?.weeklyRecyclerView?.adapter = cardAdapter

        binding?.tabLayout?.addOnTabSelectedListener(TabSelectionListener(this))
        val tabLayout = binding?.tabLayout
        if (tabLayout != null) {
            val tabCount = tabLayout.tabCount
            // Each tab gets a custom view; when a tab has none or no tab binding exists yet, a tab
            // item is inflated, and the title of the latest item is styled by index: barcode icon,
            // coupons text, clipped text in brand blue, or a search icon.
            for (i in 0 until tabCount) {
                val tab = binding?.tabLayout?.getTabAt(i)
                val customView = tab?.customView
                selectedTabView = customView
                if (customView == null || tabItemBinding == null) {
                    val inflated = OffersTabItemBinding.inflate(LayoutInflater.from(context))
                    tabItemBinding = inflated
                    selectedTabView = inflated.root as LinearLayout
                }
                val title = tabItemBinding?.title as TextView?
                title?.visibility = View.VISIBLE
                title?.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                when (i) {
                    0 -> {
                        if (title != null) {
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // setMargins takes pixels, so this 15 is not scaled by screen density.
                            params.setMargins(15, 0, 0, 0)
                            title.layoutParams = params
                        }
                        title?.setBackgroundResource(R.drawable.ic_barcode_logo)
                    }

                    1 -> {
                        title?.text = getString(R.string.title_coupons)
                    }

                    2 -> {
                        title?.visibility = View.VISIBLE
                        title?.text = getString(R.string.clipped_offers)
                        title?.setTextColor(ContextCompat.getColor(requireContext(), R.color.brand_blue))
                    }

                    3 -> {
                        if (title != null) {
                            // The 50 by 50 size is in pixels, not density-independent units.
                            val params = LinearLayout.LayoutParams(50, 50)
                            params.setMargins(0, 0, 0, 0)
                            title.layoutParams = params
                        }
                        title?.setBackgroundResource(R.drawable.ic_search_tab_unselected)
                    }
                }
                tab?.customView = selectedTabView
            }
        }
        isFirstLaunch = false

        val tabs = binding?.tabLayout
        if (tabs != null) {
            val tabCount = tabs.tabCount
            for (i in 0 until tabCount) {
                // The tab strip is TabLayout's first child; each tab view gets 2-pixel side
                // margins and a new layout pass.
                val tabStrip = binding?.tabLayout?.getChildAt(0) as ViewGroup
                val child = tabStrip.getChildAt(i)
                val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(2, 0, 2, 0)
                child.requestLayout()
            }
        }

        // Tabs 0 and 3 stop taking an equal share of the width and wrap their icon content.
        binding?.tabLayout?.let { setTabWidth(it, 0) }
        binding?.tabLayout?.let { setTabWidth(it, 3) }

        // Pull-to-refresh reloads page 0 of all offers on tab 1 and clipped offers on tab 2, and
        // on tab 3 only stops the spinner; other selectedTab values take no branch.
        binding?.loadRefreshLayout?.setOnRefreshListener {
            when (selectedTab) {
                1 -> {
                    offersPage = 0
                    viewModel.loadOffers(offerIds, category, selectedCategoryId, from, offersPage)
                }

                2 -> loadClippedOffers()

                3 -> binding?.loadRefreshLayout?.isRefreshing = false
            }
        }
        binding?.loadRefreshLayout?.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.colorAccent),
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark),
            ContextCompat.getColor(requireContext(), R.color.brand_blue)
        )

        // launched from the scan tab without any offers found
        val args = arguments
        // A missing coordinator layout throws at the !! before the snackbar shows, and that and
        // any styling failure are printed; the bar is styled after show through its view.
        if (args != null && args.containsKey("no_scan_offers_msg") && args.getBoolean("no_scan_offers_msg", false)) {
            val coordinatorLayout = binding?.myCoordinatorLayout
            val message = getString(R.string.valrezo_no_offers_found)
            try {
                val bar = Snackbar.make(coordinatorLayout!!, message, Snackbar.LENGTH_LONG)
                snackbar = bar
                bar.show()
                val snackBarView = snackbar?.view
                val textView = snackBarView?.findViewById<View>(R.id.snackbar_text) as TextView
                textView.gravity = Gravity.CENTER_VERTICAL
                snackBarView!!.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.brand_dark_blue)
                )
                textView.setTextColor(Color.WHITE)
                textView.compoundDrawablePadding = 15
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        listBinding?.weeklyRecyclerView?.addOnScrollListener(LoadMoreScrollListener(this))
        // Guest sign-in results under result_key_quest_sign_in go to SignInResultListener.
        setFragmentResultListener("result_key_quest_sign_in", SignInResultListener(this))
        // The scanner (a child) answers a UPC with several offers or a category with the keys that
        // readArguments reads; tab 1 then drops the scanner and lists those offers.
        childFragmentManager.setFragmentResultListener(UpcOfferByScanFragment.SCANED_BARCODE_KEY, this) { _, result ->
            readArguments(result)
            binding?.tabLayout?.getTabAt(1)?.select()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountManager.isLoggedIn()
        accountManager.hasRewardsCard()
        accountManager.isLoyaltyEnrolled()
    }

    /**
     * Starts clipped offers at page 0 for a logged-in loyalty member or a rewards-card holder. A
     * logged-in user without loyalty goes to the rewards sign-in flow, and anyone else to
     * openRewards with an empty bundle.
     */
    fun loadClippedOffers() {
        clippedPage = 0
        val loggedIn = accountManager.isLoggedIn()
        val listener = offerListener
        if (loggedIn) {
            if (accountManager.isLoyaltyEnrolled()) {
                isLoadingMore = true
                viewModel.loadClippedOffers(listener, clippedPage)
            } else {
                signInForRewards()
            }
        } else if (accountManager.hasRewardsCard()) {
            isLoadingMore = true
            viewModel.loadClippedOffers(listener, clippedPage)
        } else {
            openRewards(Bundle.EMPTY)
        }
    }

    /**
     * Adds one card per offer unless the tab layout reports tab 3, in which case nothing changes.
     * A null or empty list shows the empty state, and any exception, such as a null listener at
     * the !!, also does.
     */
    fun showOffers(offers: ArrayList<Offer>?, listener: OfferListener?) {
        try {
            val tabPosition = binding?.tabLayout?.selectedTabPosition
            if (tabPosition == null || tabPosition != 3) {
                if (offers != null && offers.isNotEmpty()) {
                    if (tabPosition != null && tabPosition == 2) {
                        viewModel.updateClippedCount(offers.size.toString())
                    }
                    // Only page 0 clears, so 20 shown cards plus a 20-offer page 1 give 40 cards.
                    if (offersPage == 0) {
                        adapter!!.clearItems()
                    }
                    for (offer in offers) {
                        adapter!!.addItem(OfferAdapter(this, offer, listener!!, picasso, accountManager, tabPosition))
                    }
                    binding?.load2cardEmptyView?.visibility = View.GONE
                    listBinding?.weeklyRecyclerView?.visibility = View.VISIBLE
                    binding?.offerMainLayout?.visibility = View.GONE
                } else {
                    showEmptyState()
                }
                binding?.constraintNoSearchedOffer?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showEmptyState()
        }
    }

    /**
     * Hides the list and the main layout and shows the empty view; the no-search view is left as
     * it is.
     */
    fun showEmptyState() {
        val recyclerView = listBinding?.weeklyRecyclerView
        if (recyclerView != null && recyclerView.visibility == View.VISIBLE) {
            listBinding?.weeklyRecyclerView?.visibility = View.GONE
        }
        binding?.offerMainLayout?.visibility = View.GONE
        binding?.load2cardEmptyView?.visibility = View.VISIBLE
    }

    /**
     * Shows the no-results view with a prompt when the box is empty, or the formatted message with
     * searchText otherwise, and hides the list, main layout, empty view and results header. With
     * no binding, text.toString() gives "null", so the formatted message is used.
     */
    fun showNoSearchResults() {
        val text = binding?.edSearch?.text
        if (text.toString().length == 0) {
            listBinding?.emptyMessage?.text = getString(R.string.load_to_card_search_msg)
        } else {
            val format = getString(R.string.load_to_card_msg)
            listBinding?.emptyMessage?.text = String.format(format, searchText)
        }
        val recyclerView = listBinding?.weeklyRecyclerView
        if (recyclerView != null && recyclerView.visibility == View.VISIBLE) {
            listBinding?.weeklyRecyclerView?.visibility = View.GONE
        }
        binding?.offerMainLayout?.visibility = View.GONE
        binding?.constraintNoSearchedOffer?.visibility = View.VISIBLE
        binding?.load2cardEmptyView?.visibility = View.GONE
        binding?.searchResultsHeader?.visibility = View.GONE
    }

    /**
     * Lists the offer categories in the filter dialog.
     */
    inner class CategoryAdapter(categories: List<OfferDetail>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Constructing the adapter replaces the fragment's categoryList, which binding and clicks
         * index into.
         */
        init {
            categoryList = categories
        }

        /**
         * categoryList is set from the non-null constructor list, so the !! holds unless another
         * adapter replaces it with null.
         */
        override fun getItemCount(): Int {
            return categoryList?.size!!
        }

        /**
         * Row 0 shows only the back arrow and the header text; other rows show the category name
         * with an empty subtext. The row whose id matches categoryId becomes the selected position
         * and gets the highlight colour.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as CategoryViewHolder
            val proceed = viewHolder.proceed
            val clearAll = viewHolder.clearAll
            val resultsText = viewHolder.resultsText
            val back = viewHolder.back
            val subText = viewHolder.subText
            if (position == 0) {
                subText.visibility = View.GONE
                resultsText.visibility = View.GONE
                clearAll.visibility = View.GONE
                proceed.visibility = View.GONE
                back.visibility = View.VISIBLE
            } else {
                subText.visibility = View.VISIBLE
                resultsText.visibility = View.GONE
                clearAll.visibility = View.GONE
                proceed.visibility = View.GONE
                back.visibility = View.GONE
                subText.text = ""
            }
            val fragment = this@ValreZoFragment
            val currentId = fragment.categoryId
            // A categoryId "c7" and a row id "C7" match ignoring case, so that row becomes
            // selected.
            if (currentId != null && currentId.length > 0 && fragment.categoryId != "null") {
                if (fragment.categoryList!![position].id != null) {
                    if (fragment.categoryList!![position].id.equals(fragment.categoryId, ignoreCase = true)) {
                        fragment.selectedCategoryPosition = position
                    }
                }
            }
            val isHeader = fragment.categoryList!![position].enabled
            val categoryText = viewHolder.categoryText
            // Header styling needs both the enabled flag and position 0; an enabled row elsewhere
            // shows its name.
            if (isHeader && position == 0) {
                categoryText.setText(R.string.load2Card_category)
                val context = fragment.appContext
                if (context != null) {
                    categoryText.setTextColor(ContextCompat.getColor(context, R.color.dark_gray))
                }
                categoryText.typeface = Typeface.SANS_SERIF
            } else {
                categoryText.text = fragment.categoryList!![position].name.toString()
                val context = fragment.appContext
                if (context != null) {
                    categoryText.setTextColor(ContextCompat.getColor(context, R.color.dark_black))
                }
                categoryText.typeface = Typeface.SANS_SERIF
            }
            if (fragment.selectedCategoryPosition == position) {
                val context = fragment.appContext
                if (context != null) {
                    categoryText.setTextColor(ContextCompat.getColor(context, R.color.weekly_zipcode_text))
                }
            }
            back.setOnClickListener(IndexedNavigationClickListener(fragment, 1))
            // A click on a row other than the header or a detached row, when it differs from the
            // selection, loads page 0 of that category with the current sort, repaints the
            // previous row and closes the sheet.
            viewHolder.itemView.setOnClickListener {
                if (viewHolder.adapterPosition != -1 && viewHolder.adapterPosition != 0) {
                    val layoutPosition = viewHolder.layoutPosition
                    val previous = fragment.selectedCategoryPosition
                    if (previous != layoutPosition) {
                        fragment.selectedCategoryPosition = layoutPosition
                        val itemView = viewHolder.itemView
                        itemView.isSelected = true
                        val context = fragment.appContext
                        if (context != null) {
                            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray))
                        }
                        fragment.offersPage = 0
                        val model = fragment.viewModel
                        val selectedId = fragment.categoryList!![viewHolder.adapterPosition].id
                        val sort = fragment.sortBy
                        // With sortBy empty and sort options header, Relevance and Newest, the
                        // second entry, Relevance, is sent.
                        val sortValue: String? = if (sort != null && sort.length != 0) {
                            fragment.sortBy
                        } else {
                            fragment.viewModel.sortOptions.value?.get(1)?.label
                        }
                        val source = fragment.from
                        model.loadSortedOffers(selectedId, fragment.offersPage, sortValue, source, true)
                        notifyItemChanged(previous)
                        fragment.categoryName = fragment.categoryList!![fragment.selectedCategoryPosition].name
                        val id = fragment.categoryId
                        // categoryId follows the new row only when a category was already set;
                        // from no category it stays unset here.
                        if (id != null && id.length > 0 && fragment.categoryId != "null") {
                            fragment.categoryId = fragment.categoryList!![fragment.selectedCategoryPosition].id
                            itemView.isSelected = true
                            val context1 = fragment.appContext
                            if (context1 != null) {
                                itemView.setBackgroundColor(ContextCompat.getColor(context1, R.color.light_gray))
                            }
                            notifyItemChanged(previous)
                        }
                        fragment.filterDialog!!.dismiss()
                    }
                }
            }
        }

        /**
         * Inflates the shared dialog row and assigns the holder's late-init views, which binding
         * reads.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.fragment_bottom_load2card_list_dialog_item, parent, false)
            val viewHolder = CategoryViewHolder(view)
            viewHolder.categoryText = view.findViewById(R.id.category_text)
            viewHolder.subText = view.findViewById(R.id.sub_text)
            viewHolder.resultsText = view.findViewById(R.id.results_text)
            viewHolder.clearAll = view.findViewById(R.id.clear_all)
            viewHolder.proceed = view.findViewById(R.id.proceed)
            viewHolder.back = view.findViewById(R.id.back)
            return viewHolder
        }
    }

    /**
     * Shows the refine dialog with its sort and category entries.
     */
    inner class FilterAdapter(options: ArrayList<OfferFilter>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Overwrites filterOptions, which SortAdapter also writes, so the open list binds from
         * whichever list was set last.
         */
        init {
            filterOptions = options
        }

        override fun getItemCount(): Int {
            return filterOptions!!.size
        }

        /**
         * Row 0 is the header with the results text and Clear all; rows 1 and 2 show an arrow and
         * the current sort or category under their label. With no sortLabel the sort row reads
         * Personalized, and with an empty categoryId the category row reads All.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as FilterViewHolder
            viewHolder.back.visibility = View.GONE
            val proceed = viewHolder.proceed
            val resultsText = viewHolder.resultsText
            val clearAll = viewHolder.clearAll
            val subText = viewHolder.subText
            val fragment = this@ValreZoFragment
            if (position == 0) {
                subText.visibility = View.GONE
                resultsText.visibility = View.VISIBLE
                clearAll.visibility = View.VISIBLE
                proceed.visibility = View.GONE
            } else {
                subText.visibility = View.VISIBLE
                resultsText.visibility = View.GONE
                clearAll.visibility = View.GONE
                proceed.visibility = View.VISIBLE
                if (position == 1) {
                    val label = fragment.sortLabel
                    if (label != null && label.length != 0) {
                        subText.text = "" + fragment.sortLabel
                    } else {
                        subText.text = "Personalized"
                    }
                } else {
                    val id = fragment.categoryId
                    if (id != null && id.length != 0) {
                        subText.text = "" + fragment.categoryName
                    } else {
                        subText.text = "All"
                    }
                }
            }
            clearAll.setOnClickListener(DispatchClickListener(fragment, 5))
            val isEnabled = fragment.filterOptions!![position].isEnabled
            val categoryText = viewHolder.categoryText
            if (isEnabled && position == 0) {
                categoryText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.dark_gray))
            } else {
                categoryText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.dark_black))
                categoryText.typeface = Typeface.SANS_SERIF
            }
            // In this adapter sortOrder holds the string resource id set in showFilterOptions.
            categoryText.setText(fragment.filterOptions!![position].sortOrder)
            // The category row closes the sheet and subscribes to the view model's categories
            // stream when present; the sort row closes this sheet and opens the sort options in a
            // new one.
            viewHolder.itemView.setOnClickListener {
                if (fragment.filterOptions!![position].label == "filter_category") {
                    fragment.filterDialog!!.dismiss()
                    val model = fragment.viewModel
                    val source = model.categoriesStream
                    if (source != null) {
                        source.subscribe(CategoriesConsumer<List<OfferDetail>>(model), CategoriesErrorConsumer(model))
                    }
                } else if (fragment.filterOptions!![position].label == "filter_sortby") {
                    // dismiss runs first, so the check below finds no showing sheet and builds a
                    // new one for the sort list.
                    fragment.filterDialog!!.dismiss()
                    val sortOptions = fragment.viewModel.sortOptions.value
                    val dialogBinding = ListDialogBinding.inflate(LayoutInflater.from(fragment.context))
                    val list = dialogBinding.recyclerView
                    list.layoutManager = LinearLayoutManager(fragment.context)
                    val dialog = fragment.filterDialog
                    if (dialog == null || !dialog.isShowing) {
                        val newDialog = BottomSheetDialog(fragment.requireContext())
                        fragment.filterDialog = newDialog
                        newDialog.setContentView(dialogBinding.root)
                        list.adapter = SortAdapter(sortOptions)
                        fragment.filterDialog!!.show()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return FilterViewHolder(inflater, parent)
        }
    }

    /**
     * Holder shared by the refine and sort lists; it finds all six row views once at construction.
     */
    inner class FilterViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(R.layout.fragment_bottom_load2card_list_dialog_item, parent, false)
        ) {
        val categoryText: TextView = itemView.findViewById(R.id.category_text)
        val subText: TextView = itemView.findViewById(R.id.sub_text)
        val resultsText: TextView = itemView.findViewById(R.id.results_text)
        val clearAll: TextView = itemView.findViewById(R.id.clear_all)
        val proceed: ImageView = itemView.findViewById(R.id.proceed)
        val back: ImageView = itemView.findViewById(R.id.back)
    }

    /**
     * Lists the sort options in the filter dialog.
     */
    inner class SortAdapter(options: List<OfferFilter>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The sort options from the view model become filterOptions, with row 0 as the header.
         */
        init {
            filterOptions = options
        }

        override fun getItemCount(): Int {
            return filterOptions!!.size
        }

        /**
         * Row 0 shows only the back arrow; the other rows show the option text, and the row at
         * selectedSortPosition gets the highlight colour, so 1 highlights the first option after
         * the header.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as FilterViewHolder
            val proceed = viewHolder.proceed
            val clearAll = viewHolder.clearAll
            val resultsText = viewHolder.resultsText
            val back = viewHolder.back
            val subText = viewHolder.subText
            if (position == 0) {
                subText.visibility = View.GONE
                resultsText.visibility = View.GONE
                clearAll.visibility = View.GONE
                proceed.visibility = View.GONE
                back.visibility = View.VISIBLE
            } else {
                subText.visibility = View.VISIBLE
                resultsText.visibility = View.GONE
                clearAll.visibility = View.GONE
                proceed.visibility = View.GONE
                back.visibility = View.GONE
                subText.text = ""
            }
            val fragment = this@ValreZoFragment
            val isEnabled = fragment.filterOptions!![position].isEnabled
            val categoryText = viewHolder.categoryText
            if (isEnabled && position == 0) {
                categoryText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.dark_gray))
                categoryText.typeface = Typeface.SANS_SERIF
            } else {
                categoryText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.dark_black))
                categoryText.typeface = Typeface.SANS_SERIF
            }
            categoryText.setText(fragment.filterOptions!![position].sortOrder)
            if (fragment.selectedSortPosition == position) {
                categoryText.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.weekly_zipcode_text)
                )
            }
            back.setOnClickListener(CareGiverClickListener(fragment, 6))
            // A new sort choice stores its text and label, resets to page 0, records the sort in
            // the view model and refreshes its session, then fetches the username on io, loads
            // sorted offers with it and hands them to OffersLoadedConsumer2 on the main thread.
            viewHolder.itemView.setOnClickListener {
                if (viewHolder.adapterPosition != -1 && viewHolder.adapterPosition != 0) {
                    val layoutPosition = viewHolder.layoutPosition
                    val previous = fragment.selectedSortPosition
                    if (previous != layoutPosition) {
                        fragment.selectedSortPosition = layoutPosition
                        val itemView = viewHolder.itemView
                        itemView.isSelected = true
                        itemView.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.light_gray)
                        )
                        fragment.sortLabel = viewHolder.categoryText.text.toString()
                        notifyItemChanged(previous)
                        val id = fragment.categoryId
                        // An empty categoryId is turned into null, so the fetch sends no category.
                        if (id == null || id.length == 0) {
                            fragment.categoryId = null
                        }
                        fragment.sortBy = fragment.filterOptions!![viewHolder.adapterPosition].label
                        fragment.offersPage = 0
                        val label = fragment.sortLabel
                        if (label != null) {
                            val model = fragment.viewModel
                            val selectedId = fragment.categoryId
                            val sort = fragment.sortBy
                            val page = fragment.offersPage
                            model.categoryFilter = sort
                            model.refreshSession()
                            model.accountManager.getUsername().subscribeOn(Schedulers.io())
                                .flatMap(OfferFetchFunction(model, selectedId, sort, page, label) as io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Observable<List<com.eldenex.entity.inmart.TOffer>>>)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(OffersLoadedConsumer2(model, selectedId), SortedOffersErrorConsumer(model))
                        }
                        fragment.filterDialog!!.dismiss()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return FilterViewHolder(inflater, parent)
        }
    }

    /**
     * Same row layout, with views assigned in CategoryAdapter.onCreateViewHolder; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var categoryText: TextView
        lateinit var subText: TextView
        lateinit var resultsText: TextView
        lateinit var clearAll: TextView
        lateinit var proceed: ImageView
        lateinit var back: ImageView
    }

    companion object {
        /** Read by the click hosts when their case for this screen runs (class initialisation; the value is not used). */
        const val REQUEST_CODE = 0
    }
}
