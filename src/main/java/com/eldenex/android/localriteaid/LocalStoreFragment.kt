/*
 * Runs a store locator screen with a search field (zip, address or store number), a card list, a
 * map of store markers and two tabs. LocalStoreViewModel pushes LiveData values into the observers
 * registered in initViews. The showStores observer fills the card adapter and calls
 * showStoresOnMap, which rebuilds storesById; openStoreDetails later looks up a tapped marker
 * there. Results from the address search and location screens come back through resultListener
 * under the keys "106" and "102". The MapView's lifecycle is forwarded by hand and its state is
 * kept under SAVED_MAP_VIEW_STATE; binding is set in bindViews and cleared in onLifecycleDestroy.
 */
package com.eldenex.android.localriteaid

import app.account2.AccountManager
import analytics2.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.cards.CardAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.eldenex.android.MainActivity
import com.eldenex.android.R
import com.eldenex.android.RAApplication
import com.eldenex.core.localriteaid.Store
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import app.core.LocationListener
import app.core.MessageState
import databinding.FragmentLocalStoreNewBinding
import app.dialog.DialogUtils
import formatting.StoreFormatter
import input.TextInputHelper
import app.ui.dialogs.hideSoftInput
import util.eventsOf
import kotlinx.coroutines.launch
import app.animation.CareGiverClickListener
import app.fragments.support.DispatchClickListener
import app.fragments.support.FragmentActionClickListener
import app.fragments.support.LocationActionClickListener
import app.localstore.ActionLocalStoreToStoreDetails
import app.localstore.FragmentClickListener
import app.localstore.MultiFragmentClickListener
import ui.fingerprint.ScanRetryClickListener
import app.localstore.HiltLocalStoreFragment
import app.localstore.LocalStoreEditorActionListener
import app.localstore.MapMarkerAdapter
import app.localstore.StoreListAdapter
import app.session.util.LocationTracker
import messages.MessageUtils
import util.SizeUtils
import app.network.NetworkStateHolder
import permission.PermissionType
import app.profile.RatingPreferences
import app.store.list.MapLocation
import app.store.list.ShowStores
import app.store.list.StoreEntry
import app.store.list.StoreListener
import tabs.Color
import java.net.UnknownHostException
import app.network.NetworkState

class LocalStoreFragment :
    HiltLocalStoreFragment<LocalStoreViewModel>(),
    OnMapReadyCallback,
    LocationListener {

    /**
     * The owner lazy uses LazyThreadSafetyMode.NONE, so the view model must first be read on a
     * single thread. The store and extras producers share that one owner lazy, so the owner is
     * resolved only once for both.
     */
    override val viewModel: LocalStoreViewModel by run {
        val owner = lazy(
            LazyThreadSafetyMode.NONE,
            LocalStoreFragmentOwnerGetter(LocalStoreFragmentSupplier(this))
        )
        val storeProducer = LocalStoreFragmentStoreGetter(owner)
        val extrasProducer = LocalStoreFragmentExtrasProvider(owner)
        ViewModelLazy(
            LocalStoreViewModel::class,
            storeProducer,
            LocalStoreFragmentFactoryProvider(this, owner),
            extrasProducer
        )
    }

    override val layoutId: Int = R.layout.fragment_local_store_new

    /**
     * Set in bindViews and used as the anchor view when the location tracker is asked to check
     * settings.
     */
    var rootView: View? = null
    /**
     * Guards ratingPreferences.setRatingCounter so that it runs once per fragment instance, on the
     * first non-empty store list.
     */
    var storesLoaded = false
    /**
     * Cleared only on the logged-in path of showStores. Logged-in users therefore get the
     * favourite-store load once, while guests repeat it on every showStores call.
     */
    @JvmField var initialLoad = true
    /**
     * Replaced by the "fromToolbar" argument when one is present. A value of 1 sends the
     * store-location analytics event in onViewCreated and lets loadFavoriteStore(true) fetch from
     * the database.
     */
    var fromToolbar = 1

    /** Cleared once the user runs a search of their own. */
    @JvmField var autoSearch = true
    /**
     * Read from R.bool.is_tablet in bindViews. It picks the grid column count, the map zoom and
     * the empty-state icon.
     */
    var isTablet = false
    /**
     * A copy of the last saved state, including the map bundle, taken in onSaveInstanceState.
     * onViewCreated uses it when the framework passes no saved state.
     */
    var savedState: Bundle? = null
    /**
     * Set to true before opening the address search and cleared by resultListener; it also
     * survives instance state. While it is true, the message observer skips both the empty state
     * and the automatic search.
     */
    var waitingForResult: Boolean = false
    /**
     * Set by the pickupSelected observer and by a marker info-window tap. When true, the
     * showStores observer switches to the map view.
     */
    var changePickupSelected = false

    /**
     * Both lateinit fields must be assigned before showStores or onRetry runs; otherwise reading
     * them throws UninitializedPropertyAccessException.
     */
    lateinit var ratingPreferences: RatingPreferences
    lateinit var accountManager: AccountManager
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Keys are the store number's toString(), so a missing number gives the key "null". The map is
     * replaced on every showStoresOnMap call and keeps marker insertion order.
     */
    var storesById: LinkedHashMap<String, Store?> = LinkedHashMap()

    /**
     * Returning false lets the map run its default marker tap behaviour: it centres on the marker
     * and opens its info window.
     */
    private val hashCombiner = GoogleMap.OnMarkerClickListener { false }
    val rxActions = GoogleMap.OnInfoWindowClickListener { openStoreDetails(it) }
    /**
     * The single adapter behind the recycler view. The showStores observer empties and refills it
     * rather than creating a new one.
     */
    private val storeAdapter: CardAdapter = CardAdapter(ArrayList())
    /**
     * When there is no saved state, savedInstanceState?.get(...) is null and toString() turns it
     * into the string "null". The pickupStore result is then sent under that key.
     */
    lateinit var fragmentRequestKey: String
    var storeListener: StoreListener? = null

    /**
     * A missing fragmentResultCode reads as 0, so only an explicit code of 1 acts. Key "102" is
     * also routed here, but for it only waitingForResult is cleared. In a "106" result the
     * store-number branch wins over the zip branch when both keys are present.
     */
    val resultListener: (String, Bundle) -> Unit = { requestKey, data ->
        val resultCode = data.getInt("fragmentResultCode")
        waitingForResult = false
        if (requestKey == "106") {
            if (data.containsKey("DATA_STORE_NUMBER")) {
                if (resultCode == 1) {
                    viewModel.handleStoreNumberResult(data.getString("DATA_STORE_NUMBER"))
                }
            } else if (data.containsKey("DATA_ZIP") && resultCode == 1) {
                binding?.searchField?.setText(data.getString("DATA_ZIP"))
                viewModel.handleSearchResult(data.getString("DATA_ZIP"))
            }
        }
    }

    /**
     * Nullable because it is set in bindViews and dropped in onLifecycleDestroy; every view access
     * goes through ?. for that reason.
     */
    @JvmField var binding: FragmentLocalStoreNewBinding? = null

    /**
     * Observers are tied to the fragment's own lifecycle. Each value arrives untyped and is cast,
     * so a value of the wrong type throws ClassCastException inside the observer.
     */
    override fun initViews() {
        val viewModel = viewModel

        viewModel.loading.observe(this, LocalStoreFragmentObserver { value ->
            val isVisible = value as Boolean
            if (isVisible) showProgressDialog()
            else dismissProgressDialog()
        })
        viewModel.refreshing.observe(this, LocalStoreFragmentObserver {
            // Only re-runs the network check, which shows an alert dialog when offline.
            checkNetworkAvailable()
        })
        // The value is a store number. Location updates restart only when GPS is on and permission
        // is granted.
        viewModel.message.observe(this, LocalStoreFragmentObserver { value ->
            val storeNumber = value as String?
            val helper = locationHelper
            if (helper != null && helper.isGpsEnabled() &&
                PermissionType.LOCATION.isGranted(requireContext())
            ) helper.startUpdates()
            try {
                // A non-empty number switches the search type to store number and pre-fills the
                // field.
                if (storeNumber != null && storeNumber.length > 0) {
                    binding?.radioGroupSearch?.clearCheck()
                    binding?.radioGroupSearch?.check(R.id.radio_store)
                    binding?.searchField?.setText(storeNumber)
                }
                binding?.storeMap?.onResume()
                // Both coordinates must be strictly above 0.0 for the automatic search. For
                // example, latitude 40.2 with longitude -76.9 fails the check, so no search runs.
                if (!waitingForResult) {
                    if (RAApplication.initialized) {
                        showNoStoresState()
                        binding?.emptyInclude?.root?.visibility = View.VISIBLE
                        binding?.storeRecyclerView?.visibility = View.GONE
                        setStoreListVisible(false)
                    } else if (0.0 < viewModel.latitude && 0.0 < viewModel.longitude) submitSearch()
                }
                updateSearchHint()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        })
        viewModel.favoriteChanged.observe(this, LocalStoreFragmentObserver {
            storeAdapter.notifyDataSetChanged()
        })
        // Registers the "102" listener before navigating so the result is not missed. SCENE_INDEX
        // is set only when the toolbar title matches one of the two strings; with any other title
        // the argument is left out.
        viewModel.showMap.observe(this, LocalStoreFragmentObserver {
            val arguments = Bundle()
            arguments.putBoolean("REQUEST_LOCATION", true)
            if (viewModel.toolbarStatusStream.value().title == "My Local Rite Aid") {
                arguments.putInt("SCENE_INDEX", 17)
            } else if (viewModel.toolbarStatusStream.value().title == "Change Pickup") {
                arguments.putInt("SCENE_INDEX", 18)
            }
            arguments.putInt("fragmentRequestKey", 102)
            setFragmentResultListener("102", resultListener)

            val request = SizeUtils.deepLinkRequest(
                this,
                R.string.dl_location_access,
                arguments
            )
            findNavController().navigate(request)
        })
        // The value is treated as a phone number. When no app handles ACTION_DIAL, an alert with
        // that number is shown instead.
        viewModel.placeNameLive.observe(this, LocalStoreFragmentObserver { value ->
            val phone = value as String
            val sendIntent = Intent(Intent.ACTION_DIAL)
            sendIntent.data = Uri.parse("tel:$phone")
            if (sendIntent.resolveActivity(requireContext().packageManager) != null) startActivity(
                sendIntent
            ) else {
                val errorMsg = getString(R.string.phone_error, phone)
                DialogUtils.showAlertDialog(this, message = errorMsg)
            }
        })
        // The chosen store goes back to the opening screen as Gson JSON under BUNDLE_STORE with
        // result code 1, and then this screen pops itself.
        viewModel.pickupStore.observe(this, LocalStoreFragmentObserver { value ->
            val selected = value as Store
            val gson = Gson()
            val jsonString = gson.toJson(selected)
            val store = Bundle()
            store.putString("BUNDLE_STORE", jsonString)
            store.putInt("fragmentResultCode", 1)

            setFragmentResult(fragmentRequestKey, store)
            findNavController().popBackStack()
        })
        viewModel.pickupSelected.observe(this, LocalStoreFragmentObserver { value ->
            changePickupSelected = value as Boolean
        })
        // Only sets the empty-state icon and text; the visibility of the list and empty views is
        // left as it was.
        viewModel.noStoresFound.observe(this, LocalStoreFragmentObserver { showNoStoresState() })
        viewModel.storeEntryToToggle.observe(this, LocalStoreFragmentObserver {
            viewModel.signInUser()
        })
        // Builds a navigation URI such as "google.navigation:q=40.1, -76.8" and limits the intent
        // to the Google Maps package. If that app is missing, a snackbar anchored on the list
        // button appears.
        viewModel.mapLocation.observe(this, LocalStoreFragmentObserver { value ->
            val location = value as MapLocation
            val lat = location.latitude
            val lng = location.longitude
            try {
                val gmmIntentUri =
                    Uri.parse("google.navigation:q=$lat, $lng")
                val mapIntent =
                    Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                if (mapIntent.resolveActivity(requireContext().packageManager) != null) startActivity(
                    mapIntent
                ) else binding?.listButton?.let {
                    Snackbar.make(
                        it,
                        it.resources.getText(R.string.map_error),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        })
        // The non-null cast requires a bound view with a second tab; otherwise it throws.
        viewModel.showList.observe(this, LocalStoreFragmentObserver { value ->
            val isMyStore = value as Boolean
            (binding?.tabLayout?.getTabAt(1)?.view as LinearLayout).visibility = View.VISIBLE
            dismissProgressDialog()
            // Selecting tab 1 runs LocalStoreTabSelectedListener if that tab was not already
            // selected, which loads the favourite stores.
            if (isMyStore) {
                setupTabs(1)
                binding?.tabLayout?.getTabAt(1)?.select()
                try {
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                dismissProgressDialog()
                showingStoreList = true
                setupTabs(0)
                binding?.root?.visibility = View.VISIBLE
                viewModel.reloadStores()
                viewModel.setViewMode("")
                viewModel.setSearchType("zipcode")
            }
        })
        viewModel.loadingVisible.observe(this, LocalStoreFragmentObserver { value ->
            setStoreListVisible(value as Boolean)
        })
        // The value is a string resource id, shown as a short snackbar on the search button with
        // the brand_blue background.
        viewModel.noStoreNumberError.observe(this, LocalStoreFragmentObserver { value ->
            val stringId = value as Int
            dismissProgressDialog()
            val snackBar = binding?.searchButton?.let {
                Snackbar.make(it, it.resources.getText(stringId), Snackbar.LENGTH_SHORT)
            }
            snackBar?.view?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.brand_blue
                )
            )
            snackBar?.show()
        })
        // The three map entries are cast directly. A missing store number or change-pickup flag
        // throws, while the store may be null.
        viewModel.trackingEvents.observe(this, LocalStoreFragmentObserver { value ->
            val arguments = value as HashMap<*, *>
            val storeNumber = arguments["arguments_store_number"] as Int
            val isChangePickup = arguments["arguments_change_pickup"] as Boolean
            val store = arguments["arguments_store"] as Store?
            val viewAction = ActionLocalStoreToStoreDetails(storeNumber, isChangePickup, store)
            findNavController().navigate(viewAction)
        })
        // The central store observer: it toggles the empty and list views, sets the save button,
        // fills the adapter and draws the map markers.
        viewModel.showStores.observe(this, LocalStoreFragmentObserver { value ->
            val result = value as ShowStores
            val second: List<StoreEntry> = result.stores
            logger.log("showing stores list $second")
            if (second.isNotEmpty()) {
                binding?.emptyInclude?.root?.visibility = View.GONE
                binding?.storeRecyclerView?.visibility = View.VISIBLE
                // The rating counter update runs in a coroutine on lifecycleScope, so it is
                // cancelled if the fragment is destroyed.
                if (!storesLoaded) {
                    lifecycleScope.launch { ratingPreferences.setRatingCounter() }
                    storesLoaded = true
                }
                // Show the save button when the selected store is the pickup store
                selectStore@ for (storeEntry in second) {
                    if (storeEntry.isSelected) {
                        val entryStore = storeEntry.store
                        if (entryStore != null && !entryStore.isStoreSelectedForPickup) {
                            setStoreListVisible(false)
                            continue@selectStore
                        }
                        setStoreListVisible(true)
                        break@selectStore
                    }
                }
            } else {
                showNoStoresState()
                binding?.emptyInclude?.root?.visibility = View.VISIBLE
                binding?.storeMap?.visibility = View.VISIBLE
                binding?.storeRecyclerView?.visibility = View.GONE
                setStoreListVisible(false)
                // The snackbar is built once and reused, and it is shown only when it is not
                // already on screen.
                if (snackbar == null) {
                    snackbar = binding?.searchField?.let {
                        Snackbar.make(
                            it,
                            it.resources.getText(R.string.store_empty_error_msg),
                            Snackbar.LENGTH_SHORT
                        )
                    }
                    snackbar?.view?.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.brand_blue
                        )
                    )
                }
                val currentSnackbar = snackbar
                if (currentSnackbar != null && !currentSnackbar.isShown) {
                    snackbar?.show()
                }
                // With no button checked, findViewById gets -1 and returns null, indexOfChild
                // returns -1 and the page name is empty. The index follows the order of the
                // buttons in the layout.
                val checkedId = binding?.radioGroupSearch?.checkedRadioButtonId
                val checkedView: View? =
                    if (checkedId != null) binding?.radioGroupSearch?.findViewById(checkedId) else null
                // Page name for the checked search type
                val strViewType: String =
                    when (binding?.radioGroupSearch?.indexOfChild(checkedView)) {
                        0 -> "app:findastore:zip"
                        1 -> "app:findastore:address"
                        2 -> "app:findastore:storenumber"
                        else -> ""
                    }
                viewModel.trackError(strViewType, getString(R.string.store_empty_error_msg))
            }
            val saveButton = binding?.storeSaveButton
            // The list scrolls back to the top only when the save button is hidden.
            if (saveButton != null && saveButton.visibility != View.VISIBLE) {
                binding?.storeRecyclerView?.smoothScrollToPosition(0)
            }
            val stores = ArrayList<StoreListAdapter>()
            // storeListener is reassigned with the same result.storeListener on each pass. Each
            // store is passed through StoreFormatter.format before being wrapped in its card.
            for (store in second) {
                storeListener = result.storeListener
                store.store = store.store?.also { StoreFormatter.format(it) }
                stores.add(StoreListAdapter(store, storeListener, binding?.storeMap))
            }
            storeAdapter.clear()
            storeAdapter.addAll(stores)
            // In change-pickup mode the tapped store is put first and its duplicate is removed by
            // store number. Because showStoresOnMap centres on element 0, the camera goes to that
            // store.
            if (changePickupSelected) {
                showMapView()
                if (selectedStore != null) {
                    val currentList: MutableList<StoreEntry> = ArrayList()
                    val entry = StoreEntry()
                    entry.store = selectedStore
                    currentList.add(entry) // add selected at [0]
                    for (e in second) {
                        if (e.store?.storeNumber != selectedStore?.storeNumber) {
                            currentList.add(e)
                        }
                    }
                    showStoresOnMap(currentList)
                } else {
                    showStoresOnMap(second)
                }
            } else {
                showStoresOnMap(second)
            }
        })

        viewModel.storeSetResult.observe(this, LocalStoreFragmentObserver { })
        // Both dataChanged and addScene lead into showStores, which re-runs the network,
        // permission and login checks.
        viewModel.dataChanged.observe(this, LocalStoreFragmentObserver { showStores() })
        viewModel.errorThrowable.observe(this, LocalStoreFragmentObserver { value ->
            showError(value as Throwable, false)
        })
        // The resource id is resolved to text and wrapped in a Throwable so that both error paths
        // use showError.
        viewModel.errorResId.observe(this, LocalStoreFragmentObserver { value ->
            val mes = getString(value as Int)
            showError(Throwable(mes), false)
        })
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        val viewModel = viewModel
        if (savedInstanceState != null) {
            viewModel.latitude =
                savedInstanceState.getString("EXTRA_LATITUDE")!!.toDouble()
            viewModel.longitude =
                savedInstanceState.getString("EXTRA_LONGITUDE")!!.toDouble()
            println("latitude " + viewModel.latitude)
            println("longitude " + viewModel.longitude)
            val address = savedInstanceState.getString("EXTRA_ADDRESS")
            if (address != null && "" != address) viewModel.placeName =
                address
            val storeNumber = savedInstanceState.getString("EXTRA_STORE_NUMBER")
            if (storeNumber != null && "" != storeNumber) viewModel.storeNumber =
                storeNumber
            viewModel.favoritesOnly =
                savedInstanceState.getBoolean("EXTRA_IS_CHANGE_PICKUP")
            viewModel.useCoreApi =
                savedInstanceState.getBoolean("EXTRA_IS_CORE")
        }
        // Reads the request key back as a string; see fragmentRequestKey for the case with no
        // saved state.
        fragmentRequestKey = savedInstanceState?.get("fragmentRequestKey").toString()
    }

    override fun addScene(scene: Any) {
        super.addScene(scene)
        showStores()
    }

    override fun removeScene() {
        super.removeScene()
        // Leaving the scene drops the view model's pending subscriptions.
        viewModel.disposables.clear()
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        // The map is destroyed before binding is cleared, because afterwards the MapView can no
        // longer be reached.
        binding?.storeMap?.onDestroy()
        binding = null
    }

    /**
     * Calling onSaveInstanceState with a fresh bundle refreshes savedState, which onViewCreated
     * falls back to when no state is passed in.
     */
    override fun onLifecyclePause() {
        super.onLifecyclePause()
        locationHelper?.stopUpdates()
        binding?.storeMap?.onPause()
        onSaveInstanceState(Bundle())
    }

    /**
     * Unlike the message observer, this restarts location updates without checking the permission.
     * The toolbar title is set by copying the current status with the find_a_store title.
     */
    override fun onLifecycleResume() {
        super.onLifecycleResume()
        viewModel.reloadStores()
        val helper = locationHelper
        if (helper != null && helper.isGpsEnabled()) helper.startUpdates()
        try {
            activity?.let { it.hideSoftInput(0) }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val title = getString(R.string.find_a_store)
        val header = viewModel.toolbarStatusStream
        header.update(header.value().copy(title = title))
    }

    /**
     * Created only in onAttach, when the device is online and RAApplication.initialized is false;
     * it stays null otherwise and is cleared in onDetach.
     */
    var locationHelper: LocationTracker? = null

    /**
     * The network check can show the offline dialog as soon as the fragment attaches. The cast to
     * MainActivity? throws if the host is some other activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (checkNetworkAvailable() && !RAApplication.initialized) {
            (activity as MainActivity?)?.requestLocationPermission()
            locationHelper = LocationTracker(
                context,
                this,
                LocalStoreFragmentCallback()
            )
        }
    }

    /**
     * Set from a tapped marker's title and placed first on the map while changePickupSelected is
     * set.
     */
    private var selectedStore: Store? = null
    private var regularTypeface: Typeface? = null
    private var boldTypeface: Typeface? = null
    /**
     * Hold the custom tab view and the inflated tab binding that setupTabs last worked on; they
     * are shared across all tabs.
     */
    var tabView: View? = null
    var tabBinding: Color? = null
    var showingStoreList: Boolean = false

    /**
     * Order matters here: binding and rootView first, then the arguments, tabs, click listeners,
     * recycler view, keyboard mode, location start, the map request and finally the save button
     * state.
     */
    override fun bindViews(view: View) {
        val binding = FragmentLocalStoreNewBinding.bind(view)
        this.binding = binding
        rootView = view
        isTablet =
            resources.getBoolean(R.bool.is_tablet)
        resources.getDimensionPixelOffset(R.dimen.keyline_1_minus_8dp)
        val arguments: Bundle? = arguments

        if (arguments != null && arguments.containsKey("fromToolbar")) {
            // The argument is cast to Int, so a value of any other type throws.
            fromToolbar = arguments.get("fromToolbar") as Int
        }
        if ((arguments != null && arguments.containsKey("EXTRA_IS_CHANGE_PICKUP"))) {
            fromPickupChange = arguments.getBoolean("EXTRA_IS_CHANGE_PICKUP")
        }
        // Restores the tab styling when the view is rebuilt after the store list was already
        // showing.
        if (showingStoreList) {
            setupTabs(0)
            this.binding?.root?.visibility = View.VISIBLE
        }

        // Each click listener receives this fragment and a case number, which decides the action
        // it takes.
        this.binding?.tabLayout?.addOnTabSelectedListener(LocalStoreTabSelectedListener(this))
        this.binding?.mapButton?.setOnClickListener(FragmentClickListener(this, 0))
        this.binding?.listButton?.setOnClickListener(DispatchClickListener(this, 1))
        this.binding?.radioAdd?.setOnClickListener(FragmentActionClickListener(this, 1))
        this.binding?.radioStore?.setOnClickListener(CareGiverClickListener(this, 2))
        this.binding?.radioZip?.setOnClickListener(MultiFragmentClickListener(this, 0))
        this.binding?.searchField?.setOnEditorActionListener(LocalStoreEditorActionListener(this))
        this.binding?.storeSaveButton?.setOnClickListener(LocationActionClickListener(this, 1))
        this.binding?.storeEmptyButton?.setOnClickListener(ScanRetryClickListener(this, 2))

        // Tablets and larger can view more content in columns.
        val horizontalCount: Int =
            if (!isTablet) 1 else 2

        // One column on phones and two on tablets.
        val layoutManager = GridLayoutManager(context, horizontalCount)

        this.binding?.storeRecyclerView?.layoutManager = layoutManager
        this.binding?.storeRecyclerView?.adapter = storeAdapter
        this.binding?.storeRecyclerView?.isNestedScrollingEnabled = false

        this.binding?.emptyInclude?.root?.visibility = View.GONE

        // The keyboard overlays the content instead of resizing the window; the mode is set on the
        // activity window.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        activity?.let {
            it.hideSoftInput(0)
        }

        // With GPS off but permission granted, the tracker is asked to check the settings; with no
        // permission nothing happens here. With both in place, updates start. When offline only
        // the empty state is shown.
        if (checkNetworkAvailable()) {
            val helper = locationHelper
            if (helper != null) {
                if (!helper.isGpsEnabled() || !PermissionType.LOCATION.isGranted(requireActivity())) {
                    if (PermissionType.LOCATION.isGranted(requireActivity())) {
                        val view10 = rootView
                        if (view10 != null) locationHelper?.checkSettingsAndStart(view10)
                    }
                } else {
                    locationHelper?.startUpdates()
                }
            }
        } else {
            showNoStoresState()
        }
        // onMapReady stores the map. Until then the googleMap calls in showStoresOnMap do nothing,
        // but storesById is still rebuilt.
        this.binding?.storeMap?.getMapAsync(this)
        val viewModel: LocalStoreViewModel = viewModel
        // The result is true only when some selected entry's store is the pickup store; the loop
        // stops at the first such entry. Writing loadingVisible runs its observer, which sets the
        // save button's visibility.
        var isSelected = false
        val wrappedStores = viewModel.wrappedStores
        if (wrappedStores != null) {
            for (store in wrappedStores) {
                if (!store.isSelected) continue
                isSelected = store.store?.isStoreSelectedForPickup ?: false
                val entryStore = store.store
                if (entryStore != null && entryStore.isStoreSelectedForPickup) break
            }
        }
        viewModel.loadingVisible.value = isSelected
    }

    /**
     * The map writes into a copy of outState, and that bundle is stored under SAVED_MAP_VIEW_STATE
     * in both outState and savedState. This happens only while a binding exists; the waiting flag
     * is saved either way.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        binding?.storeMap?.apply {
            val mapStateBundle = Bundle(outState)
            this.onSaveInstanceState(mapStateBundle)
            outState.putBundle(SAVED_MAP_VIEW_STATE, mapStateBundle)
            savedState = Bundle(outState)
            savedState?.putBundle(SAVED_MAP_VIEW_STATE, mapStateBundle)
        }
        outState.putBoolean(SAVED_WAITING_FOR_RESULT, waitingForResult)
        super.onSaveInstanceState(outState)
    }

    /**
     * Prefers the nested map bundle and falls back to the whole bundle. When called from onCreate,
     * binding is still null because bindViews has not run, so the block is skipped.
     */
    fun restoreMapViewState(savedInstanceState: Bundle) {
        binding?.storeMap?.apply {
            val mapViewState = savedInstanceState.getBundle(SAVED_MAP_VIEW_STATE)

            if (mapViewState != null)
                this.onCreate(mapViewState)
            else
                this.onCreate(savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            restoreMapViewState(it)

            // Restore a flag indicating if we are already waiting for result.
            if (it.containsKey(SAVED_WAITING_FOR_RESULT)) {
                // A missing key leaves the field's current value in place.
                waitingForResult = it.getBoolean(SAVED_WAITING_FOR_RESULT, false)
            }
            logger.log("restored instance state $waitingForResult")
        }
    }

    private var snackbar: Snackbar? = null

    /**
     * When GPS is off, the tracker is asked to check settings using rootView as the anchor;
     * nothing happens if rootView is not set yet.
     */
    override fun onNoLocation() {
        val helper = locationHelper
        if (helper != null && !helper.isGpsEnabled()) {
            val view = rootView
            if (view != null) helper.checkSettingsAndStart(view)
        }
    }

    override fun onLocationUpdate(location: Location?) {}
    private var fromPickupChange = false
    /**
     * Null until onMapReady, so every map call uses ?. or a null check.
     */
    private var googleMap: GoogleMap? = null

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.storeMap?.onLowMemory()
    }

    override fun onDetach() {
        super.onDetach()
        // Stopping updates before dropping the reference prevents a detached fragment from
        // receiving location callbacks.
        locationHelper?.stopUpdates()
        locationHelper = null
    }

    /**
     * Add the stores as markers to the map.
     *
     * @param stores List of stores.
     */
    fun showStoresOnMap(stores: List<StoreEntry>) {
        // The camera moves to the first entry at zoom 13 on tablets and 10 on phones. Missing
        // coordinates fall back to 0.0.
        if (stores.isNotEmpty()) {
            val latLng = LatLng(
                stores[0].store?.latitude ?: 0.0,
                stores[0].store?.longitude ?: 0.0
            )
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    if (isTablet) 13F else 10F
                )
            )
        }
        // All old markers are removed and storesById is replaced, so the map and the lookup always
        // match the latest list.
        googleMap?.clear()
        storesById = LinkedHashMap()
        for (entry in stores) {
            val options = MarkerOptions()
            options.position(
                LatLng(
                    entry.store?.latitude ?: 0.0,
                    entry.store?.longitude ?: 0.0
                )
            )

            // openStoreDetails cuts the first 14 characters of this title to get the number, so
            // the prefix text must stay 14 characters long.
            options.title(
                resources.getString(R.string.store_number_text_map) +
                        entry.store?.storeNumber.toString()
            )
            options.snippet(entry.store?.address)
            // A new info window adapter is set for the whole map on each entry, and the last one
            // set stays in effect.
            val markerAdapter = MapMarkerAdapter(requireActivity())
            googleMap?.setInfoWindowAdapter(markerAdapter)

            storesById[entry.store?.storeNumber.toString()] = entry.store

            // Non-pickup stores get rediclinicmap when their special service codes contain
            // "SPCL-137" and the small pin otherwise. The check inside the loop does not depend on
            // i, so every pass gives the same icon. An entry with a null store falls to the
            // checked-pin branch.
            val store = entry.store
            if (store != null && !store.isStoreSelectedForPickup) {
                if (store.specialServiceKeys != null) {
                    val specialServiceNames: List<String>? =
                        store.getSpecialServiceCode(store.specialServiceKeys)
                    if (specialServiceNames != null && specialServiceNames.isNotEmpty()) {
                        for (i in specialServiceNames.indices) {
                            if ((entry.store?.specialServiceKeys != null) && entry.store!!.getSpecialServiceCode(
                                    entry.store!!.specialServiceKeys
                                ).isNotEmpty() &&
                                entry.store!!.getSpecialServiceCode(entry.store!!.specialServiceKeys).contains(
                                    "SPCL-137"
                                )
                            ) {
                                // bitmapDescriptorFor is reached only while the map exists.
                                if (googleMap != null) options.icon(
                                    bitmapDescriptorFor(
                                        R.drawable.rediclinicmap
                                    )
                                )
                                continue
                            }
                            if (googleMap != null) options.icon(
                                bitmapDescriptorFor(
                                    R.drawable.ic_storepin_small
                                )
                            )
                        }
                    } else {
                        if (googleMap != null) options.icon(
                            bitmapDescriptorFor(
                                R.drawable.ic_storepin_small
                            )
                        )
                    }
                } else {
                    if (googleMap != null) options.icon(
                        bitmapDescriptorFor(
                            R.drawable.ic_storepin_small
                        )
                    )
                }
            } else {
                // The pickup store gets the checked pin.
                if (googleMap != null) {
                    // The pickup store gets the checked pin at full opacity.
                    options.icon(
                        bitmapDescriptorFor(
                            R.drawable.ic_storepin_checked
                        )
                    )
                    options.alpha(1.0f)
                }
            }
            googleMap?.addMarker(options)
        }

        // The tap and info-window listeners are attached again after every rebuild.
        googleMap?.setOnMarkerClickListener(hashCombiner)
        googleMap?.setOnInfoWindowClickListener(rxActions)
    }

    /**
     * Converts a drawable into a bitmap descriptor.
     *
     * @param vectorId id of the drawable to convert
     * @return the descriptor, or null when the drawable is missing
     */
    fun bitmapDescriptorFor(vectorId: Int): BitmapDescriptor? {
        // Renders the drawable at its intrinsic size into an ARGB_8888 bitmap. A drawable with no
        // intrinsic size reports -1, and createBitmap throws IllegalArgumentException for that
        // size.
        val vector = ContextCompat.getDrawable(
            requireContext(),
            vectorId
        )
        return if (vector != null) {
            vector.setBounds(0, 0, vector.intrinsicWidth, vector.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                vector.intrinsicWidth,
                vector.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            vector.draw(canvas)
            BitmapDescriptorFactory.fromBitmap(bitmap)
        } else {
            null
        }
    }

    fun submitSearch() {
        // Trimming removes every character up to and including the space, so control characters go
        // as well. With no binding the text reads "null", which is not empty.
        val text = binding?.searchField?.text.toString().trim { it <= ' ' }
        // Empty text clears the previous query fields before refreshing, unless the my-store view
        // is visible, in which case nothing happens.
        if (text.isEmpty()) {
            if (binding?.myStore?.visibility == View.VISIBLE) return
            val viewModel = viewModel
            viewModel.placeName = null
            viewModel.storeNumber = null
            viewModel.wrappedStores = null
            viewModel.refreshStores()
        } else {
            viewModel.refreshStores()
        }
    }

    /**
     * Besides returning the state, going offline dismisses the progress dialog and shows an alert
     * built from an UnknownHostException. Because of that, every caller can raise the dialog.
     */
    fun checkNetworkAvailable(): Boolean {
        if (!NetworkStateHolder.state.available) {
            dismissProgressDialog()
            val error = MessageState(MessageState.MessageType.ALERT)
            MessageUtils.setError(error, UnknownHostException())
            showDialog(error)
            return false
        }
        return true
    }

    /**
     * A linear scan over storesById. It returns null for an unknown number and for a null number,
     * because no key is equal to null.
     */
    fun findStoreByNumber(storeNumber: String?): Store? {
        try {
            val iterator = storesById.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.key == storeNumber) {
                    return entry.value
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * With fromPref set and fromToolbar equal to 1, the favourite store is fetched from the
     * database and the result arrives through the observers. Otherwise list mode is set up, and
     * tab 1 is hidden unless the call came from a pickup change.
     */
    fun loadFavoriteStore(fromPref: Boolean) {
        if (fromPref && fromToolbar == 1) {
            showProgressDialog()
            viewModel.getFavoriteStoreFromDb()
        } else {
            showingStoreList = true
            if (fromPref && this.fromPickupChange) {
                setupTabs(1)
            } else {
                setupTabs(0)
                (binding?.tabLayout?.getTabAt(1)?.view as LinearLayout).visibility = View.GONE
            }
            binding?.root?.visibility = View.VISIBLE
            viewModel.setViewMode("")
            viewModel.setSearchType("zipcode")
        }
    }

    /**
     * Same split as showStores, but without the network, permission or initialLoad checks.
     */
    override fun onRetry() {
        if (accountManager.isLoggedIn()) {
            loadFavoriteStore(true)
        } else {
            loadFavoriteStore(false)
            viewModel.reloadStores()
        }
    }

    /**
     * The mirror of showListView. It also refreshes the stores and resumes the map, since the map
     * layout is about to become visible.
     */
    fun showMapView() {
        val viewModel: LocalStoreViewModel = viewModel
        viewModel.refreshStores()
        binding?.listUnderline?.visibility = View.INVISIBLE
        binding?.mapUnderline?.visibility = View.VISIBLE
        binding?.mapLayout?.visibility = View.VISIBLE
        binding?.listLayout?.visibility = View.GONE
        binding?.storeMap?.onResume()
        viewModel.setViewMode("map")
    }

    /**
     * Show a message icon and text where the stores would have been.
     */
    fun showNoStoresState() {
        binding?.emptyInclude?.iconView?.setBackgroundResource(
            if (isTablet) R.drawable.ic_tab_nostores else R.drawable.ic_nostores
        )
        binding?.emptyInclude?.labelView?.text = getString(R.string.store_empty_error)
        binding?.emptyInclude?.valueView?.text = getString(R.string.no_near_by_stores)
    }

    /**
     * bindViews must run first so that binding exists before the map is restored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)

        // MapView.onCreate is called in every branch, from the framework state, then the copy
        // taken at the last pause, then null. The map needs onCreate before its later onResume
        // calls.
        if (savedInstanceState != null) {
            restoreMapViewState(savedInstanceState)
        } else if (savedState != null) {
            binding?.storeMap?.apply {
                this.onCreate(savedState?.getBundle(SAVED_MAP_VIEW_STATE))
            }
        } else {
            binding?.storeMap?.apply {
                this.onCreate(savedInstanceState)
            }
        }

        if (fromToolbar == 1) {
            val viewModel = viewModel
            viewModel.analytics.sendEvent(
                AnalyticsEvent(
                    "app:store location icon clicks",
                    eventsMap = eventsOf("event56")
                )
            )
        }

        // Tied to viewLifecycleOwner, so the back callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@LocalStoreFragment.findNavController().popBackStack()
                }
            }
        )
    }

    /**
     * Without location permission, or after initialLoad has been cleared, nothing happens here
     * while online.
     */
    fun showStores() {
        val isAvailable = checkNetworkAvailable()
        if (isAvailable) {
            if (PermissionType.LOCATION.isGranted(requireContext()) && initialLoad) {
                if (accountManager.isLoggedIn()) {
                    initialLoad = false
                    loadFavoriteStore(true)
                } else {
                    loadFavoriteStore(false)
                    viewModel.reloadStores()
                }
            }
        } else {
            storeAdapter.notifyDataSetChanged()
            showNoStoresState()
            binding?.emptyInclude?.root?.visibility = View.VISIBLE
            binding?.storeMap?.visibility = View.VISIBLE
            binding?.storeRecyclerView?.visibility = View.GONE
            setStoreListVisible(false)
        }
    }

    /**
     * A tap on a store marker's info window opens that store's details; the marker title is the
     * store_number_text_map prefix (14 characters) followed by the store number.
     */
    private fun openStoreDetails(marker: Marker) {
        // substring throws if the title is shorter than 14 characters. For a 14-character prefix
        // followed by "1234" the number is "1234", which becomes 1234; a non-numeric rest gives 0.
        val number = marker.title?.substring(14)
        // Set before navigating so that, on return, the showStores observer switches to the map
        // with this store first.
        changePickupSelected = true
        selectedStore = findStoreByNumber(number)
        val storeNumber = number?.toIntOrNull() ?: 0
        findNavController().navigate(ActionLocalStoreToStoreDetails(storeNumber, viewModel.favoritesOnly, selectedStore))
    }

    /**
     * The save button keeps the store marked in the list as the pickup store and hands it back to
     * the screen that opened the locator (the pickupStore observer).
     */
    companion object {
        /** Read by the click hosts when their case for this screen runs (class initialisation; the value is not used). */
        const val defaultTabIndex = 0

        /**
         * Bundle keys shared by onSaveInstanceState, restoreMapViewState and onCreate.
         */
        private const val SAVED_MAP_VIEW_STATE = "SAVED_MAP_VIEW_STATE"
        private const val SAVED_WAITING_FOR_RESULT = "SAVED_WAITING_FOR_RESULT"

        /**
         * The save button (LocationActionClickListener 1) keeps the store marked in the list as the
         * pickup store and hands it back to the screen that opened the locator (the pickupStore observer).
         */
        @JvmStatic
        fun onStoreActionClick(fragment: LocalStoreFragment) {
            val viewModel = fragment.viewModel
            // Does nothing when no wrapped store is flagged for pickup.
            val store = viewModel.wrappedStores?.firstOrNull { it.store?.isStoreSelectedForPickup == true }?.store ?: return
            viewModel.storeManager.selectPickupStore(store)
            // Setting the value runs the pickupStore observer, which sends the fragment result and
            // pops this screen; the store manager is updated before that.
            viewModel.pickupStore.value = store
        }

        @JvmStatic
        fun refreshStoreStatuses(fragment: LocalStoreFragment) {
            fragment.viewModel.refreshStores()
        }

        @JvmStatic
        fun openAddressSearch(fragment: LocalStoreFragment) {
            // The flag is set before navigating so that the message observer does not start its
            // own search on return. The listener for "106" is registered before navigating, and
            // the integer 106 in the arguments matches it.
            fragment.waitingForResult = true
            val arguments = Bundle()
            arguments.putInt("DATA_SEARCH_MODE", 17)
            arguments.putInt("fragmentRequestKey", 106)
            fragment.setFragmentResultListener("106", fragment.resultListener)
            val dl = SizeUtils.deepLinkRequest(
                fragment,
                R.string.dl_search_by_address,
                arguments
            )
            fragment.findNavController().navigate(dl)
        }

        @JvmStatic
        fun showListView(fragment: LocalStoreFragment) {
            // Unlike showMapView, switching to the list neither refreshes the stores nor pauses
            // the map.
            fragment.binding?.mapUnderline?.visibility = View.INVISIBLE
            fragment.binding?.listUnderline?.visibility = View.VISIBLE
            fragment.binding?.mapLayout?.visibility = View.GONE
            fragment.binding?.listLayout?.visibility = View.VISIBLE
            fragment.viewModel.setViewMode("")
        }
    }

    /**
     * Returns at once when there is no binding. Each tab takes its existing custom view, and a new
     * binding is inflated only when the tab has none or none is held yet. The text and typeface
     * are then written to tabBinding's tabText. For example, setupTabs(1) with two tabs gives tab
     * 0 regular and tab 1 bold.
     */
    fun setupTabs(selectedTab: Int) {
        val tabLayout = binding?.tabLayout ?: return
        val numberOfTabs: Int = tabLayout.tabCount

        for (idx in 0 until numberOfTabs) {
            val selected = selectedTab == idx
            val typeface = Typeface.SANS_SERIF
            boldTypeface = Typeface.create(typeface, Typeface.BOLD)
            regularTypeface = Typeface.create(typeface, Typeface.NORMAL)
            val tab: TabLayout.Tab? = binding?.tabLayout?.getTabAt(idx)

            val customView = tab?.customView
            tabView = customView
            if ((customView == null) || tabBinding == null) {
                val inflated = Color.inflate(LayoutInflater.from(context))
                tabBinding = inflated
                tabView = inflated.root
            }
            val tView: TextView? = tabBinding?.tabText

            tView?.visibility = View.VISIBLE

            tView?.typeface =
                if (selected) {
                    boldTypeface
                } else {
                    regularTypeface
                }
            // Tab 0 gets the find-a-store text and every other tab the my-store text.
            if (idx == 0) {
                tView?.text = getString(R.string.store_find_txt)
            } else {
                tView?.visibility = View.VISIBLE
                tView?.text = getString(R.string.store_my_store_txt)
            }
            tab?.customView = tabView
        }
    }

    // Save button visibility
    fun setStoreListVisible(isVisible: Boolean) {
        binding?.storeSaveButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override
    /**
     * The label changes only when the button ends up checked. Clearing the field, the input type,
     * the length filter, the keyboard and the search type apply on every click. Zip and store
     * number allow 5 digits and address allows 40 characters; the filters array replaces any
     * earlier filters. Other ids are ignored.
     */
    fun onRadioButtonClicked(view: View) {
        val isChecked = (view as RadioButton).isChecked

        // Check which radio button was clicked
        when (view.id) {
            R.id.radio_zip -> {
                if (isChecked) {
                    binding?.searchFieldLabel?.text = getString(R.string.store_hint_zip_new)
                }
                binding?.searchField?.text?.clear()
                binding?.searchField?.inputType = InputType.TYPE_CLASS_NUMBER
                val maxLength = 5
                binding?.searchField?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                binding?.searchField?.let {
                    TextInputHelper.showKeyboard(
                        requireActivity(),
                        it
                    )
                }
                viewModel.setSearchType("zipcode")
            }

            R.id.radio_add -> {
                if (isChecked) {
                    binding?.searchFieldLabel?.text = getString(R.string.store_hint_address)
                }
                binding?.searchField?.text?.clear()
                binding?.searchField?.inputType = InputType.TYPE_CLASS_TEXT
                val maxLength = 40
                binding?.searchField?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                binding?.searchField?.let {
                    TextInputHelper.showKeyboard(
                        requireActivity(),
                        it
                    )
                }
                viewModel.setSearchType("address")
            }

            R.id.radio_store -> {
                if (isChecked) {
                    binding?.searchFieldLabel?.text = getString(R.string.store_hint_no)
                }
                binding?.searchField?.text?.clear()
                binding?.searchField?.inputType = InputType.TYPE_CLASS_NUMBER
                val maxLength = 5
                binding?.searchField?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                binding?.searchField?.let {
                    TextInputHelper.showKeyboard(
                        requireActivity(),
                        it
                    )
                }
                viewModel.setSearchType("storenumber")
            }

            else -> {
            }
        }
    }

    /**
     * Applies the same label, input type and length as onRadioButtonClicked for the checked
     * button, but keeps the text, leaves the keyboard alone and does not change the search type.
     * With nothing checked, nothing changes.
     */
    fun updateSearchHint() {
        when (binding?.radioGroupSearch?.checkedRadioButtonId) {
            R.id.radio_zip -> { // Zip code hint
                binding?.searchFieldLabel?.text = getString(R.string.store_hint_zip_new)
                binding?.searchField?.inputType = InputType.TYPE_CLASS_NUMBER
                binding?.searchField?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
            }

            R.id.radio_add -> { // Address hint
                binding?.searchFieldLabel?.text = getString(R.string.store_hint_address)
                binding?.searchField?.inputType = InputType.TYPE_CLASS_TEXT
                binding?.searchField?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(40))
            }

            R.id.radio_store -> { // Store # hint
                binding?.searchFieldLabel?.text = getString(R.string.store_hint_no)
                binding?.searchField?.inputType = InputType.TYPE_CLASS_NUMBER
                binding?.searchField?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
            }

            else -> {}
        }
    }
}

/**
 * The locator's two tabs: "find a store" (0) shows the search list, "my store" (1) loads the
 * favourite stores; the selected tab's title is set in bold.
 */
class LocalStoreTabSelectedListener(private val fragment: LocalStoreFragment) : TabLayout.OnTabSelectedListener {
    /**
     * Only real selection changes act; unselect and reselect do nothing, so tapping the current
     * tab does not reload.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.setupTabs(tab.position)
        if (tab.position == 1) {
            fragment.loadFavoriteStore(true)
        } else {
            LocalStoreFragment.showListView(fragment)
            LocalStoreFragment.refreshStoreStatuses(fragment)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
