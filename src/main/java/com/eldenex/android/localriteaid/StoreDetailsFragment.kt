/*
 * Builds and drives a store detail screen: a map header, the address and phone, a favourite mark,
 * seven rows of store, clinic and pharmacy hours starting from today, open/closed status lines,
 * and service sections filled from store attribute codes. onInitialize reads the launch arguments
 * and asks the view model for attributes. The publicAttributes observer then asks for the store
 * itself, or for the favourite store when nonTab is not 0. The storeResult observer fills every
 * view. bindViews must have built binding and contentBinding before results arrive, because every
 * write goes through a safe call and becomes a no-op while they are null. The companion helpers
 * are called by click listeners and share the fragment's store, expanded flags and lastClickTime
 * with the instance code.
 */
package com.eldenex.android.localriteaid

import app.animation.CareGiverClickListener
import app.rewards.conversion.NavClickListener
import app.localstore.MultiFragmentClickListener
import app.fragments.support.LocationActionClickListener
import app.account2.AccountManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.eldenex.android.R
import com.eldenex.android.RAApplication
import com.eldenex.android.widget.CollapsableLayout
import com.eldenex.core.localriteaid.Store
import com.eldenex.entity.response.storerattributeresponse.TStoreAttributeResponse
import com.eldenex.logic.localriteaid.StoreDetailsViewModel
import androidx.navigation.fragment.NavHostFragment
import app.binding.MapHeaderBinding
import databinding.StoreContentBinding
import databinding.StoreDetailsBinding
import app.store.list.StoreWithAttributes
import dialog.showAlertDialog
import app.localstore.CollapseAnimation
import app.localstore.ExpandAnimation
import app.localstore.HiltStoreDetailsFragment
import app.errors.ApiException
import app.localstore.StoreDetailsLayoutListener
import app.localstore.StoreDetailsMapCallback
import com.eldenex.entity.response.RAResponseWrapper
import app.localstore.StoreDetailsTouchListener
import app.session.util.LocationTracker
import permission.PermissionType
import app.email.DateFormats.dayFormat
import app.email.DateFormats
import util.BuildFlags.useTypedExtras
import app.email.DateFormats.timeFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ui.fingerprint.ScanRetryClickListener

/**
 * Fragment whose layout is resolved by the base class through layoutId. It forwards its lifecycle
 * callbacks to the header MapView and a LocationTracker, and it reacts to LiveData from
 * StoreDetailsViewModel.
 */
class StoreDetailsFragment : HiltStoreDetailsFragment<StoreDetailsViewModel>() {
    /**
     * Scoped to this fragment and created on first access, so onInitialize and the observers in
     * initViews share one instance.
     */
    override val viewModel: StoreDetailsViewModel by viewModels()

    /**
     * Delegates to the companion version so listener classes and the base class reach the same
     * navigation code.
     */
    override fun openDirections(view: View) = Companion.openDirections(view, this)

    override val layoutId: Int = R.layout.fragment_store_details

    /**
     * Read by onFavoriteClick to decide between updating the favourite and asking for an account;
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var accountManager: AccountManager
    /**
     * Taken from the is_tablet boolean resource in bindViews; exposed as a plain field so other
     * classes can read it.
     */
    @JvmField var isTablet = false
    /**
     * Debounce timestamp for taps. openStoreSelector writes System.currentTimeMillis into it, and
     * the three toggle helpers write SystemClock.elapsedRealtime into it.
     */
    @JvmField
    var lastClickTime: Long = 0
    /**
     * The three expanded flags flip only in the animation listeners' onAnimationEnd. While a
     * section is animating, each flag still holds the state from before the tap.
     */
    private var pharmacyExpanded = false
    private var storeExpanded = false
    private var clinicExpanded = false
    /**
     * Starts as the store passed in the arguments and is replaced by each storeResult. It becomes
     * null when a result lacks the store or its attributes, and then every later store?. read
     * yields null.
     */
    @JvmField var store: Store? = null
    /**
     * Created in onAttach and dropped in onDestroyView; updates start on resume when GPS is on,
     * and after a store result when GPS is on and location permission is granted.
     */
    private var mapHelper: LocationTracker? = null

    private var createdTime = System.currentTimeMillis()

    /**
     * 0 selects loading the store given in the arguments by number; any other value selects
     * loading the favourite store. It is read in onInitialize and read again in onViewCreated.
     */
    private var nonTab = 0
    /**
     * Both flags are set only by hasPharmacyService and are only ever set to true, so once a store
     * carrying the code has been shown they stay true for this fragment.
     */
    private var hasSpcl135 = false
    private var hasSpcl136 = false
    /**
     * Holds the header and section views. onLifecycleDestroy sets it back to null, after which all
     * binding?. writes are skipped.
     */
    @JvmField var binding: StoreDetailsBinding? = null
    /**
     * Holds the hours grids, status texts and buttons used by the observers, the status builders
     * and the animation listeners.
     */
    private var contentBinding: StoreContentBinding? = null

    /**
     * Application context kept from the first attach; createMarkerIcon returns null until it is
     * set.
     */
    private var appContext: Context? = null

    /**
     * Starts empty and is overwritten with the shown store's zipcode in the storeResult observer.
     */
    @JvmField
    var zipcode: String? = ""
    /**
     * Number from the launch arguments; it is passed unchanged to loadStore each time the
     * attributes or an error arrive.
     */
    var storeNumber = 0
    /**
     * Section names passed to collapseSection and expandSection to pick an animation listener; any
     * name other than the pharmacy or store tag falls through to the clinic listener.
     */
    private val pharmacyTag = "Pharmacy"
    private val clinicTag = "Clinic"
    private val storeTag = "Store"
    /**
     * Labels written to the show/hide texts when a section finishes animating: "Hide" after
     * opening, "Show" after closing.
     */
    private val hideLabel = "Hide"
    private val showLabel = "Show"
    /**
     * Seven nulls until bindViews fills them Sunday first. That order lines up with
     * Calendar.DAY_OF_WEEK, where SUNDAY is 1 and SATURDAY is 7, so DAY_OF_WEEK minus one indexes
     * the array.
     */
    private var dayNames = arrayOfNulls<String>(7)
    /**
     * Read from the arguments, then replaced by the preferred flag of each store result. It is
     * passed to both load calls.
     */
    private var changePickup = false
    /**
     * Last attribute response received; the error observer reuses it to retry the load, and with
     * none received yet a retry does nothing.
     */
    private var storeAttributeResponse: TStoreAttributeResponse? = null

    /**
     * Reacts only when the request key is "36" and the bundle's fragmentResultCode is 1. A missing
     * code reads as 0 and is ignored. It then reloads attributes one second later, which restarts
     * the attributes-then-store chain.
     */
    private val fragmentResultListener: (String, Bundle) -> Unit = { requestCode, data ->
        val resultCode = data.getInt("fragmentResultCode")
        if (requestCode == "36" && resultCode == 1) {
            // myLooper is null on a thread without a looper; then no reload is scheduled.
            val looper = Looper.myLooper()
            if (looper != null) {
                Handler(looper).postDelayed({ viewModel.loadStoreAttributes() }, 1000L)
            }
        }
    }

    /**
     * Reads the launch arguments, then starts loading. With a null bundle every field keeps its
     * default: store stays null, nonTab stays 0, and loadStore will not be called.
     */
    override fun onInitialize(bundle: Bundle?) {
        bundle?.also {
            storeNumber = it.getInt("arguments_store_number")
            changePickup = it.getBoolean("arguments_change_pickup")
            // The typed getParcelable(key, Class) overload is the one available from API 33; the
            // flag chooses it over the untyped call.
            store = if (useTypedExtras) {
                it.getParcelable("arguments_store", Store::class.java)
            } else {
                it.getParcelable("arguments_store")
            }
            // The cast throws ClassCastException if the argument was stored as anything other than
            // an Int.
            if (it.containsKey("nonTab")) {
                nonTab = it.get("nonTab") as Int
            }
        }
        // The details load once the store attributes are in: their observer below asks for them.
        viewModel.loadStoreAttributes()
    }

    /**
     * Looks up every view the screen needs and wraps them in the two binding holders. It then sets
     * the toolbar colours, locks the three sections open, attaches the click listeners and loads
     * the day names. onViewCreated calls it first, before any MapView call.
     */
    override fun bindViews(view: View) {
        // A missing child throws NullPointerException naming the resource, so a layout that lacks
        // an expected id fails at once instead of leaving null fields behind.
        fun <T : View> findRequired(parent: View, id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(parent.resources.getResourceName(id))
                )

        // Lookups whose result is dropped still check that the view exists in the layout.
        val appBar = findRequired<View>(view, R.id.app_bar)
        findRequired<Toolbar>(appBar, R.id.toolbar)
        val toolbarCollapsingLayout =
            findRequired<CollapsingToolbarLayout>(appBar, R.id.toolbar_collapsing_layout)
        val toolbarMapView = findRequired<MapView>(appBar, R.id.toolbar_map_view)
        val transparentImage = findRequired<ImageView>(appBar, R.id.transparentImage)
        // The header holder groups the collapsing toolbar, the map and the transparent overlay
        // image found under the app bar.
        val mapHeader = MapHeaderBinding(toolbarCollapsingLayout, toolbarMapView, transparentImage)
        val itemContainer = findRequired<LinearLayout>(view, R.id.item_container)
        findRequired<LinearLayout>(view, R.id.ll_view)
        val nestedScrollView = findRequired<NestedScrollView>(view, R.id.nestedscrollview)
        val noFavItem = findRequired<LinearLayout>(view, R.id.no_fav_item)
        findRequired<View>(view, R.id.spacer)
        findRequired<FloatingActionButton>(view, R.id.store_call_fab)
        val storeInfoContainer = findRequired<RelativeLayout>(view, R.id.store_info_container)
        val storePhotos = findRequired<CollapsableLayout>(view, R.id.store_photos)
        val storePhotosDescription = findRequired<TextView>(view, R.id.store_photos_description)
        val storePhotosSpacer = findRequired<View>(view, R.id.store_photos_spacer)
        val storeScrollView = findRequired<LinearLayout>(view, R.id.store_scroll_view)
        val storeServices = findRequired<CollapsableLayout>(view, R.id.store_services)
        val storeServicesDescription = findRequired<TextView>(view, R.id.store_services_description)
        val storeServicesSpacer = findRequired<View>(view, R.id.store_services_spacer)
        val storeSpeciality = findRequired<CollapsableLayout>(view, R.id.store_speciality)
        val storeSpecialityDescription = findRequired<TextView>(view, R.id.store_speciality_description)
        val storeSpecialitySpacer = findRequired<View>(view, R.id.store_speciality_spacer)
        val storeSubtitle = findRequired<TextView>(view, R.id.store_subtitle)
        findRequired<TextView>(view, R.id.tv_map)
        val vaccinationInfo = findRequired<TextView>(view, R.id.vaccination_info)
        val vaccinationInfoLayout = findRequired<CollapsableLayout>(view, R.id.vaccination_info_layout)
        // The layout root must be a CoordinatorLayout, or the cast throws ClassCastException.
        val root = view as CoordinatorLayout
        binding = StoreDetailsBinding(
            root,
            mapHeader,
            itemContainer,
            nestedScrollView,
            noFavItem,
            storeInfoContainer,
            storePhotos,
            storePhotosDescription,
            storePhotosSpacer,
            storeScrollView,
            storeServices,
            storeServicesDescription,
            storeServicesSpacer,
            storeSpeciality,
            storeSpecialityDescription,
            storeSpecialitySpacer,
            storeSubtitle,
            vaccinationInfo,
            vaccinationInfoLayout
        )

        // The content views are searched from the root, so ids anywhere in the tree resolve.
        findRequired<TextView>(root, R.id.change_store)
        val clincLayout = findRequired<RelativeLayout>(root, R.id.clinc_layout)
        val clinicDescription = findRequired<TextView>(root, R.id.clinic_description)
        val clinicFri = findRequired<TextView>(root, R.id.clinic_fri)
        val clinicFriValue = findRequired<TextView>(root, R.id.clinic_fri_value)
        val clinicMon = findRequired<TextView>(root, R.id.clinic_mon)
        val clinicMonValue = findRequired<TextView>(root, R.id.clinic_mon_value)
        val clinicSat = findRequired<TextView>(root, R.id.clinic_sat)
        val clinicSatValue = findRequired<TextView>(root, R.id.clinic_sat_value)
        val clinicSun = findRequired<TextView>(root, R.id.clinic_sun)
        val clinicSunValue = findRequired<TextView>(root, R.id.clinic_sun_value)
        val clinicThu = findRequired<TextView>(root, R.id.clinic_thu)
        val clinicThuValue = findRequired<TextView>(root, R.id.clinic_thu_value)
        val clinicTime = findRequired<GridLayout>(root, R.id.clinic_time)
        val clinicTue = findRequired<TextView>(root, R.id.clinic_tue)
        val clinicTueValue = findRequired<TextView>(root, R.id.clinic_tue_value)
        val clinicWed = findRequired<TextView>(root, R.id.clinic_wed)
        val clinicWedValue = findRequired<TextView>(root, R.id.clinic_wed_value)
        findRequired<TextView>(root, R.id.header_info)
        findRequired<TextView>(root, R.id.header_info_clinic)
        findRequired<TextView>(root, R.id.header_info_pharma)
        val imgClinicShow = findRequired<ImageView>(root, R.id.img_clinic_show)
        val imgShowPharmacy = findRequired<ImageView>(root, R.id.img_show_pharmacy)
        val imgStoreShow = findRequired<ImageView>(root, R.id.img_store_show)
        val llShowClinic = findRequired<LinearLayout>(root, R.id.ll_show_clinic)
        val llShowPharmacy = findRequired<LinearLayout>(root, R.id.ll_show_pharmacy)
        val llShowStore = findRequired<LinearLayout>(root, R.id.ll_show_store)
        val pharmaLayout = findRequired<RelativeLayout>(root, R.id.pharma_layout)
        val pharmacTime = findRequired<GridLayout>(root, R.id.pharmac_time)
        findRequired<ImageView>(root, R.id.rediclinic_img)
        val rxFri = findRequired<TextView>(root, R.id.rx_fri)
        val rxFriValue = findRequired<TextView>(root, R.id.rx_fri_value)
        val rxMon = findRequired<TextView>(root, R.id.rx_mon)
        val rxMonValue = findRequired<TextView>(root, R.id.rx_mon_value)
        val rxSat = findRequired<TextView>(root, R.id.rx_sat)
        val rxSatValue = findRequired<TextView>(root, R.id.rx_sat_value)
        val rxSun = findRequired<TextView>(root, R.id.rx_sun)
        val rxSunValue = findRequired<TextView>(root, R.id.rx_sun_value)
        val rxThu = findRequired<TextView>(root, R.id.rx_thu)
        val rxThuValue = findRequired<TextView>(root, R.id.rx_thu_value)
        val rxTue = findRequired<TextView>(root, R.id.rx_tue)
        val rxTueValue = findRequired<TextView>(root, R.id.rx_tue_value)
        val rxWed = findRequired<TextView>(root, R.id.rx_wed)
        val rxWedValue = findRequired<TextView>(root, R.id.rx_wed_value)
        val storeAddress = findRequired<TextView>(root, R.id.store_address)
        val storeCity = findRequired<TextView>(root, R.id.store_city)
        val storeDescription = findRequired<TextView>(root, R.id.store_description)
        val storeDirectionMap = findRequired<RelativeLayout>(root, R.id.store_direction_map)
        val storeDistance = findRequired<TextView>(root, R.id.store_distance)
        findRequired<ImageView>(root, R.id.store_distance_img)
        val storeFavoriteButton = findRequired<ImageView>(root, R.id.store_favorite_button)
        val storeFri = findRequired<TextView>(root, R.id.store_fri)
        val storeFriValue = findRequired<TextView>(root, R.id.store_fri_value)
        findRequired<RelativeLayout>(root, R.id.store_header)
        findRequired<RelativeLayout>(root, R.id.store_image_container)
        val storeLayout = findRequired<RelativeLayout>(root, R.id.store_layout)
        val storeLunchTime = findRequired<TextView>(root, R.id.store_lunch_time)
        val storeMon = findRequired<TextView>(root, R.id.store_mon)
        val storeMonValue = findRequired<TextView>(root, R.id.store_mon_value)
        val storeNumberView = findRequired<TextView>(root, R.id.store_number)
        val storePharmaDescription = findRequired<TextView>(root, R.id.store_pharma_description)
        val storePhone = findRequired<TextView>(root, R.id.store_phone)
        findRequired<ImageView>(root, R.id.store_pickup_button)
        val storePin = findRequired<ImageView>(root, R.id.store_pin)
        val storeRediClinic = findRequired<ImageView>(root, R.id.store_redi_clinic)
        val storeSat = findRequired<TextView>(root, R.id.store_sat)
        val storeSatValue = findRequired<TextView>(root, R.id.store_sat_value)
        val storeState = findRequired<TextView>(root, R.id.store_state)
        val storeSun = findRequired<TextView>(root, R.id.store_sun)
        val storeSunValue = findRequired<TextView>(root, R.id.store_sun_value)
        val storeThu = findRequired<TextView>(root, R.id.store_thu)
        val storeThuValue = findRequired<TextView>(root, R.id.store_thu_value)
        val storeTime = findRequired<GridLayout>(root, R.id.store_time)
        val storeTue = findRequired<TextView>(root, R.id.store_tue)
        val storeTueValue = findRequired<TextView>(root, R.id.store_tue_value)
        val storeWed = findRequired<TextView>(root, R.id.store_wed)
        val storeWedValue = findRequired<TextView>(root, R.id.store_wed_value)
        val storeZipcode = findRequired<TextView>(root, R.id.store_zipcode)
        val tvClinicShow = findRequired<TextView>(root, R.id.tv_clinic_show)
        val tvPharmacyShow = findRequired<TextView>(root, R.id.tv_pharmacy_show)
        val tvStoreShow = findRequired<TextView>(root, R.id.tv_store_show)
        val weeklyAdButton = findRequired<TextView>(root, R.id.weekly_ad_button)
        contentBinding = StoreContentBinding(
            clincLayout, clinicDescription, clinicFri, clinicFriValue, clinicMon,
            clinicMonValue, clinicSat, clinicSatValue, clinicSun, clinicSunValue,
            clinicThu, clinicThuValue, clinicTime, clinicTue, clinicTueValue,
            clinicWed, clinicWedValue, imgClinicShow, imgShowPharmacy, imgStoreShow,
            llShowClinic, llShowPharmacy, llShowStore, pharmaLayout, pharmacTime,
            rxFri, rxFriValue, rxMon, rxMonValue, rxSat, rxSatValue, rxSun, rxSunValue,
            rxThu, rxThuValue, rxTue, rxTueValue, rxWed, rxWedValue, storeAddress,
            storeCity, storeDescription, storeDirectionMap, storeDistance,
            storeFavoriteButton, storeFri, storeFriValue, storeLayout, storeLunchTime,
            storeMon, storeMonValue, storeNumberView, storePharmaDescription, storePhone,
            storePin, storeRediClinic, storeSat, storeSatValue, storeState, storeSun,
            storeSunValue, storeThu, storeThuValue, storeTime, storeTue, storeTueValue,
            storeWed, storeWedValue, storeZipcode, tvClinicShow, tvPharmacyShow,
            tvStoreShow, weeklyAdButton
        )
        // Set here so that it holds the resource value for the device configuration of this view.
        isTablet = resources.getBoolean(R.bool.is_tablet)
        // StoreDetailsLayoutListener receives the view and this fragment, and it is called on each
        // global layout pass of the tree.
        view.viewTreeObserver
            .addOnGlobalLayoutListener(StoreDetailsLayoutListener(view, this))

        // The title is brand blue once the toolbar collapses and transparent while it is expanded,
        // so only the collapsed bar shows the address.
        if (binding?.mapHeader?.collapsingToolbar != null) {
            binding?.mapHeader?.collapsingToolbar?.setCollapsedTitleTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.brand_blue
                )
            )
            binding?.mapHeader?.collapsingToolbar?.setExpandedTitleColor(
                ContextCompat.getColor(
                    requireContext(), android.R.color.transparent
                )
            )
        }
        // canCollapse is set to false on the services, photos and vaccination sections.
        binding?.storeServices?.canCollapse = false
        binding?.storePhotos?.canCollapse = false
        binding?.vaccinationInfoLayout?.canCollapse = false

        // Header touches, the directions row, the favourite button, the pharmacy row and the
        // weekly-ad button go to listener classes built with this fragment and a number; phone,
        // store-hours and clinic-hours taps call the companion helpers directly.
        binding?.mapHeader?.headerImage?.setOnTouchListener(StoreDetailsTouchListener(this))
        contentBinding?.storeDirectionMap?.setOnClickListener(CareGiverClickListener(this, 3))
        contentBinding?.storeFavoriteButton?.setOnClickListener(MultiFragmentClickListener(this, 1))
        contentBinding?.storePhone?.setOnClickListener { callStore(this) }
        contentBinding?.llShowPharmacy?.setOnClickListener(LocationActionClickListener(this, 2))
        contentBinding?.llShowStore?.setOnClickListener { toggleStoreHours(this) }
        contentBinding?.llShowClinic?.setOnClickListener { toggleClinicHours(this) }
        contentBinding?.weeklyAdButton?.setOnClickListener(NavClickListener(this, 1))
        // Localized day names, Sunday first
        dayNames = arrayOf(
            getString(R.string.store_sunday),
            getString(R.string.store_mon),
            getString(R.string.store_tue),
            getString(R.string.store_wed),
            getString(R.string.store_thu),
            getString(R.string.store_friday),
            getString(R.string.store_saturday)
        )
    }

    /**
     * Registers the screen's observers with the fragment itself as lifecycle owner, so they stay
     * active until the fragment is destroyed rather than its view.
     */
    override fun initViews() {
        // A non-null value updates the button's selected state and shows a long snackbar; null is
        // skipped. The button must exist, because view!! throws otherwise.
        viewModel.favoriteStore.observe(this) { isFavorite: Boolean? ->
            if (isFavorite != null) {
                contentBinding?.storeFavoriteButton?.isSelected = isFavorite
                val resId: Int =
                    if (isFavorite) R.string.store_favorite_done else R.string.store_favorite_removed
                val view = contentBinding?.storeFavoriteButton
                Snackbar.make(view!!, view.resources.getText(resId), Snackbar.LENGTH_LONG).show()
                // Called once the change has been shown; addScene makes the same call.
                viewModel.clearFavoriteStoreData()
            }
        }
        // Main rendering path. It records the preferred flag and builds HTML text for services,
        // photos and speciality from the attribute groups. It then fills the seven hour rows and
        // the status lines, toggles section visibility and requests the map.
        viewModel.storeResult.observe(this) { detailsBundle: StoreWithAttributes ->
            changePickup = detailsBundle.preferred == true
            var detailsStore = detailsBundle.store
            store = detailsStore
            val response = detailsBundle.attributes
            // Both the attribute response and the store are needed. If either is missing the store
            // is cleared, and the rest of the block renders with null values.
            if (response != null && detailsStore != null) {
                // Services
                val servicesText = StringBuilder()
                if (detailsStore.specialServiceKeys != null) {
                    val codes = detailsStore.getSpecialServiceCode(detailsStore.specialServiceKeys)
                    val data = response.data
                    // Services use two groups: a non-empty group at index 1 adds a fixed
                    // Immunizations line, and group 0 supplies matching attributes. The list must
                    // hold at least two groups here, since get(1) throws on a shorter one, and
                    // immunizationCount!! throws if group 1 has no attribute list.
                    if (data != null && data.size != 0) {
                        val immunizationCount = response.data?.get(1)?.storeAttributes?.size
                        if (immunizationCount!! > 0) {
                            servicesText.append("&#183; Immunizations<br/>")
                        }
                        val attributes = response.data?.get(0)?.storeAttributes
                        if (attributes != null) {
                            // An attribute is added when its key equals one of the store's codes
                            // and that code contains the given text. Each match appends "&#183;
                            // name<br/>", a middle-dot bullet line. A code listed twice adds the
                            // same line twice.
                            for (attribute in attributes) {
                                for (i in 0 until codes.size) {
                                    if (codes[i].contains("WTCH-240") && attribute.key == codes[i]) {
                                        servicesText.append("&#183; ")
                                        servicesText.append(attribute.webDisplayName)
                                        servicesText.append("<br/>")
                                    }
                                    if (codes[i].contains("PHYS-171") && attribute.key == codes[i]) {
                                        servicesText.append("&#183; ")
                                        servicesText.append(attribute.webDisplayName)
                                        servicesText.append("<br/>")
                                    }
                                }
                            }
                        }
                    }
                }
                detailsStore.servicesString = servicesText.toString()
                // Photos
                val photosText = StringBuilder()
                // When data is null, the safe call yields no attributes and nothing is added.
                // Otherwise the list needs at least three groups for get(2).
                if (detailsStore.specialServiceKeys != null) {
                    val codes = detailsStore.getSpecialServiceCode(detailsStore.specialServiceKeys)
                    val data = response.data
                    if (data == null || data.size != 0) {
                        val attributes = response.data?.get(2)?.storeAttributes
                        if (attributes != null) {
                            for (attribute in attributes) {
                                for (i in 0 until codes.size) {
                                    if (codes[i].contains("PHYS-256") && attribute.key == codes[i]) {
                                        photosText.append("&#183; ")
                                        photosText.append(attribute.webDisplayName)
                                        photosText.append("<br/>")
                                    }
                                    if (codes[i].contains("PHYS-255") && attribute.key == codes[i]) {
                                        photosText.append("&#183; ")
                                        photosText.append(attribute.webDisplayName)
                                        photosText.append("<br/>")
                                    }
                                }
                            }
                        }
                    }
                }
                detailsStore.photosString = photosText.toString()
                // Speciality
                val specialityText = StringBuilder()
                // Speciality draws on group 0 for one code text and on group 3 for two others;
                // lines keep that order, group 0 first.
                if (detailsStore.specialServiceKeys != null) {
                    val codes = detailsStore.getSpecialServiceCode(detailsStore.specialServiceKeys)
                    val data = response.data
                    if (data == null || data.size != 0) {
                        val attributes = response.data?.get(0)?.storeAttributes
                        if (attributes != null) {
                            for (attribute in attributes) {
                                for (i in 0 until codes.size) {
                                    if (codes[i].contains("MRCH-507") && attribute.key == codes[i]) {
                                        specialityText.append("&#183; ")
                                        specialityText.append(attribute.webDisplayName)
                                        specialityText.append("<br/>")
                                    }
                                }
                            }
                        }
                        val otherAttributes = response.data?.get(3)?.storeAttributes
                        if (otherAttributes != null) {
                            for (attribute in otherAttributes) {
                                for (i in 0 until codes.size) {
                                    if (codes[i].contains("PHYS-112") && attribute.key == codes[i]) {
                                        specialityText.append("&#183; ")
                                        specialityText.append(attribute.webDisplayName)
                                        specialityText.append("<br/>")
                                    }
                                    if (codes[i].contains("SPCL-131") && attribute.key == codes[i]) {
                                        specialityText.append("&#183; ")
                                        specialityText.append(attribute.webDisplayName)
                                        specialityText.append("<br/>")
                                    }
                                }
                            }
                        }
                    }
                }
                detailsStore.specialityString = specialityText.toString()
            } else {
                detailsStore = null
            }
            // Assigned again so the cleared value from the else branch also reaches the field
            // before the views read it.
            store = detailsStore
            val tracker = mapHelper
            // Location updates start only when a tracker exists, GPS is on and location permission
            // is granted.
            if (tracker != null && tracker.isGpsEnabled() && PermissionType.LOCATION.isGranted(requireContext())) {
                tracker.startUpdates()
            }

            // Row names do not fix the day: the "Mon" row shows today and each following row the
            // next day. For example, on a Wednesday (DAY_OF_WEEK 4) the Mon row shows Wednesday,
            // the Tue row Thursday, and the Sun row the next Tuesday. Clinic rows use the store
            // hours; rx rows use the pharmacy hours.
            val calendar = Calendar.getInstance()
            val day1 = calendar[Calendar.DAY_OF_WEEK]
            contentBinding?.storeMon?.text = viewModel.getDayName(day1, dayNames)
            contentBinding?.storeMonValue?.text = viewModel.getStoreHours(day1, dayNames)
            contentBinding?.clinicMon?.text = viewModel.getDayName(day1, dayNames)
            contentBinding?.clinicMonValue?.text = viewModel.getStoreHours(day1, dayNames)
            contentBinding?.rxMon?.text = viewModel.getDayName(day1, dayNames)
            contentBinding?.rxMonValue?.text = viewModel.getPharmacyHours(day1, dayNames)
            // Adding one DATE rolls over month and year ends, so the seven days stay consecutive.
            calendar.add(Calendar.DATE, 1)
            val day2 = calendar[Calendar.DAY_OF_WEEK]
            contentBinding?.storeTue?.text = viewModel.getDayName(day2, dayNames)
            contentBinding?.storeTueValue?.text = viewModel.getStoreHours(day2, dayNames)
            contentBinding?.clinicTue?.text = viewModel.getDayName(day2, dayNames)
            contentBinding?.clinicTueValue?.text = viewModel.getStoreHours(day2, dayNames)
            contentBinding?.rxTue?.text = viewModel.getDayName(day2, dayNames)
            contentBinding?.rxTueValue?.text = viewModel.getPharmacyHours(day2, dayNames)
            calendar.add(Calendar.DATE, 1)
            val day3 = calendar[Calendar.DAY_OF_WEEK]
            contentBinding?.storeWed?.text = viewModel.getDayName(day3, dayNames)
            contentBinding?.storeWedValue?.text = viewModel.getStoreHours(day3, dayNames)
            contentBinding?.clinicWed?.text = viewModel.getDayName(day3, dayNames)
            contentBinding?.clinicWedValue?.text = viewModel.getStoreHours(day3, dayNames)
            contentBinding?.rxWed?.text = viewModel.getDayName(day3, dayNames)
            contentBinding?.rxWedValue?.text = viewModel.getPharmacyHours(day3, dayNames)
            calendar.add(Calendar.DATE, 1)
            val day4 = calendar[Calendar.DAY_OF_WEEK]
            contentBinding?.storeThu?.text = viewModel.getDayName(day4, dayNames)
            contentBinding?.storeThuValue?.text = viewModel.getStoreHours(day4, dayNames)
            contentBinding?.clinicThu?.text = viewModel.getDayName(day4, dayNames)
            contentBinding?.clinicThuValue?.text = viewModel.getStoreHours(day4, dayNames)
            contentBinding?.rxThu?.text = viewModel.getDayName(day4, dayNames)
            contentBinding?.rxThuValue?.text = viewModel.getPharmacyHours(day4, dayNames)
            calendar.add(Calendar.DATE, 1)
            val day5 = calendar[Calendar.DAY_OF_WEEK]
            contentBinding?.storeFri?.text = viewModel.getDayName(day5, dayNames)
            contentBinding?.storeFriValue?.text = viewModel.getStoreHours(day5, dayNames)
            contentBinding?.clinicFri?.text = viewModel.getDayName(day5, dayNames)
            contentBinding?.clinicFriValue?.text = viewModel.getStoreHours(day5, dayNames)
            contentBinding?.rxFri?.text = viewModel.getDayName(day5, dayNames)
            contentBinding?.rxFriValue?.text = viewModel.getPharmacyHours(day5, dayNames)
            calendar.add(Calendar.DATE, 1)
            val day6 = calendar[Calendar.DAY_OF_WEEK]
            contentBinding?.storeSat?.text = viewModel.getDayName(day6, dayNames)
            contentBinding?.storeSatValue?.text = viewModel.getStoreHours(day6, dayNames)
            contentBinding?.clinicSat?.text = viewModel.getDayName(day6, dayNames)
            contentBinding?.clinicSatValue?.text = viewModel.getStoreHours(day6, dayNames)
            contentBinding?.rxSat?.text = viewModel.getDayName(day6, dayNames)
            contentBinding?.rxSatValue?.text = viewModel.getPharmacyHours(day6, dayNames)
            calendar.add(Calendar.DATE, 1)
            val day7 = calendar[Calendar.DAY_OF_WEEK]
            contentBinding?.storeSun?.text = viewModel.getDayName(day7, dayNames)
            contentBinding?.storeSunValue?.text = viewModel.getStoreHours(day7, dayNames)
            contentBinding?.clinicSun?.text = viewModel.getDayName(day7, dayNames)
            contentBinding?.clinicSunValue?.text = viewModel.getStoreHours(day7, dayNames)
            contentBinding?.rxSun?.text = viewModel.getDayName(day7, dayNames)
            contentBinding?.rxSunValue?.text = viewModel.getPharmacyHours(day7, dayNames)

            // A result always switches from the no-favourite message to the store content.
            binding?.noFavItem?.visibility = View.GONE
            binding?.storeScrollView?.visibility = View.VISIBLE
            val root = binding
            if (root?.mapHeader?.collapsingToolbar != null) {
                root.mapHeader?.collapsingToolbar?.title = store?.address
            }
            // The lunch text is always set; only its visibility depends on the state.
            contentBinding?.storeLunchTime?.text = getString(R.string.pharmacy_closed_for_lunch)
            val clinicStore = store
            // hasPharmacyService sets hasSpcl135 and hasSpcl136 as a side effect, so it must run
            // before those flags are read. With 136 set, the store and pharmacy blocks are removed
            // and only the clinic block stays.
            if (clinicStore != null && hasPharmacyService(clinicStore)) {
                contentBinding?.storeRediClinic?.visibility = View.VISIBLE
                if (hasSpcl135) {
                    contentBinding?.clincLayout?.visibility = View.VISIBLE
                }
                if (hasSpcl136) {
                    contentBinding?.storePin?.visibility = View.INVISIBLE
                    contentBinding?.weeklyAdButton?.visibility = View.INVISIBLE
                    contentBinding?.storeLayout?.visibility = View.GONE
                    contentBinding?.pharmaLayout?.visibility = View.GONE
                    contentBinding?.clincLayout?.visibility = View.VISIBLE
                }
            }
            // Kotlin's nullable equals returns false for a null state, so the lunch line shows
            // whenever the state is unknown or anything other than "CA".
            if (store?.state.equals("CA")) {
                contentBinding?.storeLunchTime?.visibility = View.GONE
            } else {
                contentBinding?.storeLunchTime?.visibility = View.VISIBLE
            }
            // The distance is turned into text directly, e.g. 2.5 becomes "2.5Mi"; the number view
            // gets "#" plus the store number, e.g. "#123".
            contentBinding?.storeDistance?.text = (store?.milesFromCenter).toString() + "Mi"
            contentBinding?.storeNumber?.text = "#" + (store?.storeNumber).toString()
            contentBinding?.storeAddress?.text = store?.address
            // change is true here, so each status line is built in its long form whatever the
            // expanded flags hold.
            updateStoreStatusSafe(true)
            updateClinicStatus(true)
            updatePharmacyStatus(true)
            contentBinding?.storePhone?.text = store?.fullPhone
            val detailStore = store
            if (detailStore != null) {
                contentBinding?.storeFavoriteButton?.isSelected = detailStore.isFavorite
                contentBinding?.storeCity?.text = String.format("%s,", detailStore.city)
                contentBinding?.storeState?.text = String.format("%s-", detailStore.state)
                contentBinding?.storeZipcode?.text = detailStore.zipcode
                zipcode = detailStore.zipcode
            }
            // Holiday rows overwrite the regular store and rx values set above, so this must run
            // after the seven rows are filled. Any exception is printed and the rest of the result
            // still renders.
            try {
                println("storeHolidayHoursList")
                if (store?.storeHolidayHoursList != null) {
                    val holidayHoursList = store?.storeHolidayHoursList
                    if (!holidayHoursList!!.isEmpty()) {
                        updateStoreHours()
                    }
                }
            } catch (e: Exception) {
                println("storeHolidayHoursList Exception")
                e.printStackTrace()
            }
            // Each section and its spacer show only when the built HTML is non-empty; the text is
            // rendered with legacy HTML mode, so <br/> becomes line breaks.
            if (store?.servicesString != null && "" != store?.servicesString) {
                binding?.storeServicesDescription?.text = HtmlCompat.fromHtml(
                    store?.servicesString!!,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                binding?.storeServices?.visibility = View.VISIBLE
                binding?.storeServicesSpacer?.visibility = View.VISIBLE
            } else {
                binding?.storeServices?.visibility = View.GONE
                binding?.storeServicesSpacer?.visibility = View.GONE
            }
            if (store?.photosString != null && "" != store?.photosString) {
                binding?.storePhotosDescription?.text = HtmlCompat.fromHtml(
                    store?.photosString!!,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                binding?.storePhotos?.visibility = View.VISIBLE
                binding?.storePhotosSpacer?.visibility = View.VISIBLE
            } else {
                binding?.storePhotos?.visibility = View.GONE
                binding?.storePhotosSpacer?.visibility = View.GONE
            }
            if (store?.specialityString != null && "" != store?.specialityString) {
                binding?.storeSpecialityDescription?.text = HtmlCompat.fromHtml(
                    store?.specialityString!!,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                binding?.storeSpeciality?.visibility = View.VISIBLE
                binding?.storeSpecialitySpacer?.visibility = View.VISIBLE
            } else {
                binding?.storeSpeciality?.visibility = View.GONE
                binding?.storeSpecialitySpacer?.visibility = View.GONE
            }
            // The subtitle shows only for a known store whose immunization flag is true.
            val immunizationStore = store
            binding?.storeSubtitle?.visibility =
                if (immunizationStore == null || !immunizationStore.immunization) View.GONE else View.VISIBLE
            // The map is requested right away and once more through postMapUpdate when the
            // container's queued runnable runs; both use a new StoreDetailsMapCallback.
            if (binding?.mapHeader?.mapView != null) {
                binding?.mapHeader?.mapView?.getMapAsync(StoreDetailsMapCallback(this))
            }
            postMapUpdate()
            // Preferred services are shown only when the store carries service codes; this uses
            // the same response as the sections above.
            if (store?.specialServiceKeys != null) {
                showSpecialServices(response)
            }
        }
        // Only true acts: it swaps the content for the no-favourite message; false leaves the
        // screen unchanged.
        viewModel.noFavoriteAccount.observe(this) { show: Boolean? ->
            if (show == true) {
                binding?.noFavItem?.visibility = View.VISIBLE
                binding?.storeScrollView?.visibility = View.GONE
            }
        }
        // Second step of the load chain. The response is kept for retries. With nonTab 0, the
        // store from the arguments is loaded by number, which needs both the store and the
        // response. Otherwise the favourite store is loaded.
        viewModel.publicAttributes.observe(this) { t: TStoreAttributeResponse? ->
            storeAttributeResponse = t
            if (nonTab == 0) {
                val current = store
                if (current != null && t != null) {
                    viewModel
                        .loadStore(storeNumber, current, changePickup, t)
                }
            } else if (t != null) {
                viewModel.loadFavoriteStore(changePickup, t)
            }
        }
        // Any error retries the same load with the kept response. Nothing happens until an
        // attribute response has been received, or for nonTab 0 while the store is null.
        viewModel.error.observe(this) { _: Throwable? ->
            if (nonTab == 0) {
                val current = store
                if (current != null) {
                    storeAttributeResponse?.let {
                        viewModel.loadStore(storeNumber, current, changePickup, it)
                    }
                }
            } else {
                storeAttributeResponse?.let {
                    viewModel.loadFavoriteStore(changePickup, it)
                }
            }
        }
        // Mirrors the view model's loading flag onto the base class's progress dialog.
        viewModel.loading.observe(this) { show: Boolean ->
            if (show) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }
        // HTTP errors go to showError with false as its second argument.
        viewModel.publicHttpError.observe(this) { error: Throwable ->
            showError(error, false)
        }
    }

    /**
     * The favourite value is cleared after the base class handles the scene.
     */
    override fun addScene(scene: Any) {
        super.addScene(scene)
        viewModel.clearFavoriteStoreData()
    }

    /**
     * MapView needs its lifecycle calls forwarded; it is destroyed before binding is dropped,
     * since the map is reached through binding.
     */
    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()

        if (binding?.mapHeader?.mapView != null) {
            binding!!.mapHeader!!.mapView!!.onDestroy()
        }
        binding = null
    }

    /**
     * Location updates stop while paused; the map pauses too.
     */
    override fun onLifecyclePause() {
        super.onLifecyclePause()
        if (mapHelper != null) {
            mapHelper!!.stopUpdates()
        }
        if (binding?.mapHeader?.mapView != null) {
            binding!!.mapHeader!!.mapView!!.onPause()
        }
    }

    /**
     * Updates restart on resume only when GPS is on; the map resumes after them.
     */
    override fun onLifecycleResume() {
        super.onLifecycleResume()
        if (mapHelper != null) {
            if (mapHelper!!.isGpsEnabled()) {
                mapHelper!!.startUpdates()
            }
        }
        if (binding?.mapHeader?.mapView != null) {
            binding!!.mapHeader!!.mapView!!.onResume()
        }
    }

    /**
     * The application context is taken only on the first attach, but a new LocationTracker
     * replaces any previous one on every attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (appContext == null) {
            appContext = context.applicationContext
        }
        mapHelper =
            LocationTracker(context, this, StoreDetailsFragmentCallback())
    }

    /**
     * bindViews runs first, so the map exists before MapView.onCreate receives the saved state.
     * Argument reads happen inside the same try; any exception is logged and the screen continues.
     * Here Bundle.getInt returns 0 when the value is missing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bindViews(view)
        if (binding?.mapHeader?.mapView != null) {
            try {
                binding!!.mapHeader!!.mapView!!.onCreate(savedInstanceState)
                val bundle = arguments
                if (bundle != null && bundle.containsKey("nonTab")) {
                    nonTab = bundle.getInt("nonTab")
                }
                if (bundle != null && bundle.containsKey("storeDetails")) {
                    bundle.getBoolean("storeDetails")
                }
            } catch (e: Exception) {
                logger.log(Log.getStackTraceString(e))
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (binding?.mapHeader?.mapView != null) {
            binding!!.mapHeader!!.mapView!!.onLowMemory()
        }
    }

    /**
     * Draws a drawable resource into a bitmap for use as a map marker. It returns null when no
     * application context is stored yet or the resource does not resolve. The drawable needs a
     * positive intrinsic width and height, since Bitmap.createBitmap rejects sizes of zero or
     * less.
     */
    fun createMarkerIcon(drawable: Int): BitmapDescriptor? {
        var markerIcon: BitmapDescriptor? = null
        val context = appContext
        if (context != null) {
            val icon = ContextCompat.getDrawable(context, drawable)
            if (icon != null) {
                // Bounds must be set before draw, because a drawable paints only within its
                // bounds; here they match the bitmap exactly.
                icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                val bitmap = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                icon.draw(canvas)
                markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap)
            }
        }
        return markerIcon
    }

    /**
     * The tracker is stopped and dropped with the view, so pause and resume skip it until the next
     * attach creates one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mapHelper != null) {
            mapHelper!!.stopUpdates()
            mapHelper = null
        }
    }

    /**
     * Checks each holiday in the store's holiday list against today and the next six days,
     * compared as yyyy-MM-dd text. On a match it finds which of the seven rows has the holiday's
     * weekday and writes holiday store and rx hours there; clinic rows are left alone. The list
     * must be non-null, as must each holiday and its date, or !! throws; the caller checks the
     * list and catches the rest.
     */
    private fun updateStoreHours() {
        val weekHours = store?.storeHolidayHoursList
        for (holiday in weekHours!!) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val cal = Calendar.getInstance()
            // Normal week days
            val weekDays = arrayOfNulls<String>(7)
            for (i in 0..6) {
                weekDays[i] = simpleDateFormat.format(cal.time)
                cal.add(Calendar.DATE, 1)
                // Holiday week days
                if (DateFormats.isSameDay(holiday!!.holidayDate!!, weekDays[i]!!)) {
                    val calendar = Calendar.getInstance()
                    try {
                        // If the date does not parse, calendar keeps the current time, so today's
                        // row receives the holiday hours.
                        holiday.holidayDate?.let { simpleDateFormat.parse(it) }?.also {
                            calendar.time = it
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        logger.log(e.printStackTrace().toString())
                    }
                    // The suffix goes on a second line that formatHours colours green. A closed
                    // day uses the bare hours text instead, with no suffix and no colour.
                    var storeHours = formatHours(holiday.storeHours + "\nHoliday Hours")
                    var pharmacyHours = formatHours(holiday.pharmacyHours + "\nHoliday Hours")
                    if (holiday.storeHours.equals(getString(R.string.closed))) {
                        storeHours = SpannableString(holiday.storeHours)
                    }
                    if (holiday.pharmacyHours.equals(getString(R.string.closed))) {
                        pharmacyHours = SpannableString(holiday.pharmacyHours)
                    }
                    // Rebuilds the weekday of each row exactly as the storeResult observer
                    // numbered them: today first, then the next six days.
                    val loopCount = Calendar.getInstance()
                    val day1 = loopCount[Calendar.DAY_OF_WEEK]
                    loopCount.add(Calendar.DATE, 1)
                    val day2 = loopCount[Calendar.DAY_OF_WEEK]
                    loopCount.add(Calendar.DATE, 1)
                    val day3 = loopCount[Calendar.DAY_OF_WEEK]
                    loopCount.add(Calendar.DATE, 1)
                    val day4 = loopCount[Calendar.DAY_OF_WEEK]
                    loopCount.add(Calendar.DATE, 1)
                    val day5 = loopCount[Calendar.DAY_OF_WEEK]
                    loopCount.add(Calendar.DATE, 1)
                    val day6 = loopCount[Calendar.DAY_OF_WEEK]
                    loopCount.add(Calendar.DATE, 1)
                    val day7 = loopCount[Calendar.DAY_OF_WEEK]
                    // Seven consecutive days have seven distinct weekdays, so exactly one branch
                    // matches. For example, if today is Friday and the holiday is the following
                    // Monday, Monday is day4 and the fourth pair of rows, storeThuValue and
                    // rxThuValue, receives it.
                    when (calendar[Calendar.DAY_OF_WEEK]) {
                        day1 -> {
                            contentBinding?.storeMonValue?.text = storeHours
                            contentBinding?.rxMonValue?.text = pharmacyHours
                        }

                        day2 -> {
                            contentBinding?.storeTueValue?.text = storeHours
                            contentBinding?.rxTueValue?.text = pharmacyHours
                        }

                        day3 -> {
                            contentBinding?.storeWedValue?.text = storeHours
                            contentBinding?.rxWedValue?.text = pharmacyHours
                        }

                        day4 -> {
                            contentBinding?.storeThuValue?.text = storeHours
                            contentBinding?.rxThuValue?.text = pharmacyHours
                        }

                        day5 -> {
                            contentBinding?.storeFriValue?.text = storeHours
                            contentBinding?.rxFriValue?.text = pharmacyHours
                        }

                        day6 -> {
                            contentBinding?.storeSatValue?.text = storeHours
                            contentBinding?.rxSatValue?.text = pharmacyHours
                        }

                        day7 -> {
                            contentBinding?.storeSunValue?.text = storeHours
                            contentBinding?.rxSunValue?.text = pharmacyHours
                        }
                    }
                }
            }
        }
    }

    // Colors everything after the first line green
    private fun formatHours(hours: String): SpannableString {
        val lines = hours.split("\n")
        val string = SpannableString(hours)
        // The span starts at the end of the first line and runs to the end of the text. For
        // "9:00am-5:00pm\nHoliday Hours" the first line has 13 characters, so characters 13
        // onward, the newline and "Holiday Hours", turn green. Callers always append a second
        // line, so start is below end.
        val start = lines[0].length
        val end = string.length
        val color = ContextCompat.getColor(requireContext(), R.color.brand_green)
        string.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    /**
     * Builds the store status line from today's store hours, in one of three cases. For a time
     * range, the line says open or closed depending on whether now falls within it. For the closed
     * resource text, the next opening comes from nextOpenDayTime. Any other text, meaning the
     * 24-hour text, reads as open. The long form appears when change is true or the section is
     * expanded. Only updateStoreStatusSafe calls it, which catches parse failures.
     */
    private fun updateStoreStatus(change: Boolean) {
        val storeStatus: Spannable?
        if (!store?.storeTimeForToday.equals(getString(R.string.open_24hrs))
            && !store?.storeTimeForToday.equals(getString(R.string.closed))
        ) {
            var status: Spannable? = null
            // Splitting on "-" turns, for example, "8:00am-10:00pm" into ["8:00am", "10:00pm"];
            // the second part becomes the closing time shown in the long form.
            val valueArray = store?.storeTimeForToday?.split("-")
            if (valueArray != null) {
                val dates = parseTimeRange(valueArray)
                val startTime = dates[0]
                val endTime = dates[1]
                val currentTime = dates[2]
                if (currentTime != null && startTime != null && endTime != null) {
                    // The range is inclusive at both ends and compares times of day; an end of
                    // "12:00am" has already become 11:59pm in parseTimeRange.
                    if (currentTime in startTime..endTime) {
                        val string = if (!storeExpanded && !change) {
                            SpannableString(getString(R.string.store_open))
                        } else {
                            SpannableString(
                                getString(R.string.store_open) +
                                        " " + getString(R.string.closes) + " " + valueArray.getOrNull(1)
                            )
                        }
                        // The spans sit at fixed character positions, [6,10) green when open and
                        // [6,12) red when closed, and blue covers [0,5). The string resources must
                        // be at least that long, or setSpan throws IndexOutOfBoundsException.
                        applyColorSpan(6, 10, string, R.color.brand_green)
                        status = string
                    } else {
                        val message =
                            viewModel.nextOpenTime(getString(R.string.store_closed), change, storeExpanded)
                        val string = SpannableString(message)
                        applyColorSpan(6, 12, string, R.color.danger_red)
                        status = string
                    }
                }
            }
            storeStatus = status
        } else if (store?.storeTimeForToday == getString(R.string.closed)) {
            val message =
                viewModel.nextOpenDayTime(getString(R.string.store_closed), change, storeExpanded)
            val string = SpannableString(message)
            applyColorSpan(6, 12, string, R.color.danger_red)
            storeStatus = string
        } else {
            storeStatus = if (!storeExpanded && !change) {
                SpannableString(getString(R.string.store_open))
            } else {
                SpannableString(getString(R.string.store) + " " + store?.storeTimeForToday)
            }
            applyColorSpan(6, 10, storeStatus, R.color.brand_green)
        }
        if (storeStatus != null) {
            applyBlueSpan(5, storeStatus)
        }
        contentBinding?.storeDescription?.text = storeStatus ?: ""
    }

    /**
     * Sets colour and bold over the same half-open range [start, end); both spans use exclusive
     * flags, so text inserted at either edge takes neither style.
     */
    private fun applyColorSpan(start: Int, end: Int, spannable: Spannable, color: Int) {
        val c = ContextCompat.getColor(requireContext(), color)
        spannable.setSpan(ForegroundColorSpan(c), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Runs updateStoreStatus only when a store with today's hours exists. Any exception it throws,
     * such as a parse failure of the hours, is printed and the status line is hidden.
     */
    private fun updateStoreStatusSafe(change: Boolean) {
        try {
            if (store != null && store?.storeTimeForToday != null) {
                updateStoreStatus(change)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            contentBinding?.storeDescription?.visibility = View.GONE
        }
    }

    /**
     * Colours characters [0, end) in brand blue, the leading label of each status line.
     */
    private fun applyBlueSpan(end: Int, spannable: Spannable) {
        val color =
            ContextCompat.getColor(requireContext(), R.color.brand_blue)
        spannable.setSpan(ForegroundColorSpan(color), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Forwarding the saved state lets MapView restore its own state when onCreate receives it
     * again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (binding?.mapHeader?.mapView != null) {
            binding!!.mapHeader!!.mapView!!.onSaveInstanceState(outState)
        }
    }

    /**
     * Runs after the container's queued runnable comes up, and it reads binding at that moment, so
     * a binding cleared meanwhile skips the request.
     */
    private fun postMapUpdate() {
        binding?.storeInfoContainer?.post { binding?.mapHeader?.mapView?.getMapAsync(StoreDetailsMapCallback(this)) }
    }

    /**
     * Shows the preferred-services block from attribute group 1. An attribute is listed, by its
     * description, when its key equals one of the store's codes containing "PREF". An empty data
     * list returns early. A null response or group yields no lines, and then the block's
     * visibility is left as it was.
     */
    private fun showSpecialServices(response: TStoreAttributeResponse?) {
        if (response != null) {
            val data = response.data
            if (data != null && data.size == 0) {
                return
            }
        }

        // Preferred services
        val servicesText = StringBuilder()
        val attributes = response?.data?.get(1)?.storeAttributes
        if (attributes != null) {
            val current = store
            // With no store there is no code list, and no attribute can match.
            val list = if (current != null) current.getSpecialServiceCode(current.specialServiceKeys) else null
            for (attribute in attributes) {
                if (list != null) {
                    for (i in 0 until list.size) {
                        if (list[i].contains("PREF") && attribute.key == list[i]) {
                            servicesText.append("&#183; ")
                            servicesText.append(attribute.description)
                            servicesText.append("<br/>")
                        }
                    }
                }
            }
        }
        if (servicesText.toString() != "") {
            binding?.vaccinationInfoLayout?.visibility = View.VISIBLE
            binding?.vaccinationInfo?.text = HtmlCompat.fromHtml(
                servicesText.toString(),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    /**
     * Same three cases as the store status, but for the clinic line, which reads the store's hours
     * for today. Spans are shifted one character: [7,11) green, [7,13) red, blue [0,6). It is
     * called without a surrounding try, so a time text that timeFormat cannot parse makes
     * parseTimeRange's exception reach the caller.
     */
    private fun updateClinicStatus(change: Boolean) {
        val clinicStatus: Spannable?
        if (!store?.storeTimeForToday.equals(getString(R.string.open_24hrs))
            && !store?.storeTimeForToday.equals(getString(R.string.closed))
        ) {
            var status: Spannable? = null
            val valueArray = store?.storeTimeForToday?.split("-")
            if (valueArray != null) {
                val dates = parseTimeRange(valueArray)
                val startTime = dates[0]
                val endTime = dates[1]
                val currentTime = dates[2]
                if (currentTime != null && startTime != null && endTime != null) {
                    if (currentTime in startTime..endTime) {
                        val string = if (!clinicExpanded && !change) {
                            SpannableString(getString(R.string.clinic_open))
                        } else {
                            SpannableString(
                                getString(R.string.clinic_open) +
                                        " " + getString(R.string.closes) + " " + valueArray.getOrNull(1)
                            )
                        }
                        applyColorSpan(7, 11, string, R.color.brand_green)
                        status = string
                    } else {
                        val message =
                            viewModel.nextOpenTime(getString(R.string.clinic_closed), change, clinicExpanded)
                        val string = SpannableString(message)
                        applyColorSpan(7, 13, string, R.color.danger_red)
                        status = string
                    }
                }
            }
            clinicStatus = status
        } else if (store?.storeTimeForToday == getString(R.string.closed)) {
            val message =
                viewModel.nextOpenDayTime(getString(R.string.clinic_closed), change, clinicExpanded)
            val string = SpannableString(message)
            applyColorSpan(7, 13, string, R.color.danger_red)
            clinicStatus = string
        } else {
            clinicStatus = if (!clinicExpanded && !change) {
                SpannableString(getString(R.string.clinic_open))
            } else {
                SpannableString(getString(R.string.clinic) + " " + store?.storeTimeForToday)
            }
            applyColorSpan(7, 11, clinicStatus, R.color.brand_green)
        }
        if (clinicStatus != null) {
            applyBlueSpan(6, clinicStatus)
        }
        contentBinding?.clinicDescription?.text = clinicStatus ?: ""
    }

    /**
     * Builds the pharmacy status from today's rx hours. When the range is open now, or the hours
     * are the 24-hour text, the line reads as open. When it is closed now, this method works out
     * the next opening from the view model's pharmacy hours itself. Spans are [9,13) green, [9,15)
     * red and blue [0,8).
     */
    private fun updatePharmacyStatus(change: Boolean) {
        val pharmacyStatus: Spannable?
        if (!store?.rxTimeForToday.equals(getString(R.string.open_24hrs))
            && !store?.rxTimeForToday.equals(getString(R.string.closed))
        ) {
            var status: Spannable? = null
            val valueArray = store?.rxTimeForToday?.split("-")
            if (valueArray != null) {
                val dates = parseTimeRange(valueArray)
                val startTime = dates[0]
                val endTime = dates[1]
                val currentTime = dates[2]
                if (currentTime != null && startTime != null && endTime != null) {
                    if (currentTime in startTime..endTime) {
                        val string = if (!pharmacyExpanded && !change) {
                            SpannableString(getString(R.string.pharmacy_open))
                        } else {
                            SpannableString(
                                getString(R.string.pharmacy_open) +
                                        " " + getString(R.string.closes) + " " + valueArray.getOrNull(1)
                            )
                        }
                        applyColorSpan(9, 13, string, R.color.brand_green)
                        status = string
                    } else {
                        val model = viewModel
                        val expanded = pharmacyExpanded
                        // Hours come from the view model's store here rather than the fragment's
                        // field.
                        val rxTimes = model.store.rxTimeForToday?.split("-")
                        val calendar = Calendar.getInstance()
                        val format = timeFormat
                        val openTime = format.parse(rxTimes?.get(0))
                        val closeTime = format.parse(rxTimes?.get(1))
                        val now = format.format(calendar.time)
                        val endOfDay = format.parse("11:59pm")
                        val startOfDay = format.parse("12:00am")
                        val currentDayTime = format.parse(now)
                        var time = calendar.time
                        // Before today's opening, the next opening is looked up for today. After
                        // closing, it is looked up for tomorrow. For example, with "9:00am-9:00pm"
                        // at 10:30pm, the lookup moves to tomorrow and that day's hours are passed
                        // to appendOpenTime with its day name.
                        if (currentDayTime >= startOfDay && currentDayTime <= openTime) {
                            time = calendar.time
                        } else if (currentDayTime >= closeTime && currentDayTime <= endOfDay) {
                            // After closing time the next opening is looked up from tomorrow
                            calendar.add(Calendar.DATE, 1)
                            time = calendar.time
                        }
                        var message: String
                        // If the chosen day is "Closed", up to seven following days are checked.
                        // The first day that is not closed provides the hours and day name; if
                        // none is found, the text is plain "Pharmacy Closed".
                        if (model.getPharmacyTimeForDate(time).equals("Closed")) {
                            message = ""
                            var i = 0
                            while (i < 7) {
                                calendar.add(Calendar.DATE, 1)
                                val nextDay = calendar.time
                                if (!model.getPharmacyTimeForDate(nextDay).equals("Closed")) {
                                    val hours = model.getPharmacyTimeForDate(nextDay)?.split("-")
                                    message = StoreDetailsViewModel.appendOpenTime(
                                        expanded, change, "Pharmacy Closed", hours, dayFormat.format(nextDay)
                                    )
                                    break
                                }
                                i++
                                message = "Pharmacy Closed"
                            }
                        } else {
                            val hours = model.getPharmacyTimeForDate(time)?.split("-")
                            message = StoreDetailsViewModel.appendOpenTime(
                                expanded, change, "Pharmacy Closed", hours, dayFormat.format(time)
                            )
                        }
                        val string = SpannableString(message)
                        applyColorSpan(9, 15, string, R.color.danger_red)
                        status = string
                    }
                }
            }
            pharmacyStatus = status
        } else if (store?.rxTimeForToday == getString(R.string.closed)) {
            val model = viewModel
            val expanded = pharmacyExpanded
            val calendar = Calendar.getInstance()
            var message: String
            // When today's rx hours read closed, the search starts from tomorrow and checks up to
            // seven days in the same way.
            if (model.getPharmacyTimeForDate(calendar.time).equals("Closed")) {
                message = ""
                var i = 0
                while (i < 7) {
                    calendar.add(Calendar.DATE, 1)
                    val nextDay = calendar.time
                    if (!model.getPharmacyTimeForDate(nextDay).equals("Closed")) {
                        val hours = model.getPharmacyTimeForDate(nextDay)?.split("-")
                        message = StoreDetailsViewModel.appendOpenTime(
                            expanded, change, "Pharmacy Closed", hours, dayFormat.format(nextDay)
                        )
                        break
                    }
                    i++
                    message = "Pharmacy Closed"
                }
            } else {
                message = ""
            }
            val string = SpannableString(message)
            applyColorSpan(9, 15, string, R.color.danger_red)
            pharmacyStatus = string
        } else {
            pharmacyStatus = if (!pharmacyExpanded && !change) {
                SpannableString(getString(R.string.pharmacy_open))
            } else {
                SpannableString(getString(R.string.rx_transfer_pharmacy) + " " + store?.rxTimeForToday)
            }
            applyColorSpan(9, 13, pharmacyStatus, R.color.brand_green)
        }
        if (pharmacyStatus != null) {
            applyBlueSpan(8, pharmacyStatus)
        }
        contentBinding?.storePharmaDescription?.text = pharmacyStatus ?: ""
    }

    /**
     * Starts the collapse from the grid's current measured height. The duration in milliseconds
     * equals that height in dp: 360 px at density 3.0 gives 120 ms. The listener chosen by name
     * flips that section's flag when the animation ends.
     */
    private fun collapseSection(view: GridLayout, name: String) {
        val initialHeight = view.measuredHeight
        val a = CollapseAnimation(view, initialHeight)
        if (name == pharmacyTag) {
            a.setAnimationListener(pharmacyListener)
        } else if (name == storeTag) {
            a.setAnimationListener(storeListener)
        } else {
            a.setAnimationListener(clinicListener)
        }
        // Duration follows the height in dp
        a.duration = (initialHeight / view.context.resources.displayMetrics.density).toInt().toLong()
        view.startAnimation(a)
    }

    /**
     * Measures the grid at the parent's exact width with unbounded height to get its full content
     * height. It then shrinks the grid to 1 px and makes it visible before the animation grows it.
     * The duration follows the same height-in-dp rule as the collapse.
     */
    private fun expandSection(view: GridLayout, name: String) {
        val parent = view.parent as View
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = view.measuredHeight
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        val a = ExpandAnimation(view, targetHeight)
        if (name == pharmacyTag) {
            a.setAnimationListener(pharmacyListener)
        } else if (name == storeTag) {
            a.setAnimationListener(storeListener)
        } else {
            a.setAnimationListener(clinicListener)
        }
        a.duration = (targetHeight / view.context.resources.displayMetrics.density).toInt().toLong()
        view.startAnimation(a)
    }

    /**
     * Returns true only when the store has service keys and its code list contains "SPCL-137". In
     * that case it also sets hasSpcl136 and hasSpcl135 for matching codes. For example,
     * ["SPCL-137", "SPCL-135"] returns true and sets only hasSpcl135. Flags set by earlier calls
     * are not cleared.
     */
    fun hasPharmacyService(store: Store): Boolean {
        val list = store.getSpecialServiceCode(store.specialServiceKeys)
        if (store.specialServiceKeys != null) {
            if (!list.isEmpty() && list.contains("SPCL-137")) {
                for (value in list) {
                    if (value == "SPCL-136") {
                        hasSpcl136 = true
                    } else if (value == "SPCL-135") {
                        hasSpcl135 = true
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * At the end of either animation, the arrow rotates to 90° if the section was closed and back
     * to 0° if it was open. The label changes to "Hide" or "Show" accordingly, and only then does
     * the flag flip. Starting from false, an expand ends with the arrow at 90°, "Hide" shown and
     * the flag true.
     */
    private val pharmacyListener: Animation.AnimationListener =
        object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                val arrow = contentBinding?.imgShowPharmacy
                arrow!!.animate().setDuration(300L)
                    .rotation(if (pharmacyExpanded) 0f else 90f).start()
                if (!pharmacyExpanded) {
                    contentBinding?.tvPharmacyShow?.text = hideLabel
                } else {
                    contentBinding?.tvPharmacyShow?.text = showLabel
                }
                pharmacyExpanded = !pharmacyExpanded
            }

            override fun onAnimationRepeat(animation: Animation) {}
        }

    /**
     * Same end-of-animation sequence as the pharmacy listener, applied to the store arrow, label
     * and storeExpanded.
     */
    private val storeListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            val arrow = contentBinding?.imgStoreShow
            arrow!!.animate().setDuration(300L).rotation(if (storeExpanded) 0f else 90f).start()
            if (!storeExpanded) {
                contentBinding?.tvStoreShow?.text = hideLabel
            } else {
                contentBinding?.tvStoreShow?.text = showLabel
            }
            storeExpanded = !storeExpanded
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Same end-of-animation sequence as the pharmacy listener, applied to the clinic arrow, label
     * and clinicExpanded.
     */
    private val clinicListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            val arrow = contentBinding?.imgClinicShow
            arrow!!.animate().setDuration(300L).rotation(if (clinicExpanded) 0f else 90f).start()
            if (!clinicExpanded) {
                contentBinding?.tvClinicShow?.text = hideLabel
            } else {
                contentBinding?.tvClinicShow?.text = showLabel
            }
            clinicExpanded = !clinicExpanded
        }

        override fun onAnimationRepeat(animation: Animation) {}

    }

    /**
     * Helpers reached from listener classes and from the fragment itself. They work on a passed
     * fragment instance, so they can use its private fields and bindings.
     */
    companion object {
        /** Read by the click hosts when their case for this screen runs (class initialisation; the value is not used). */
        const val REQUEST_CODE = 0
        /** Read by the click hosts when their case for this screen runs (class initialisation; the value is not used). */
        const val DEFAULT_MODE = 0

        /**
         * Opens turn-by-turn navigation to the store's coordinates in the maps app package named
         * here. For latitude 1.5 and longitude -2.5 the URI is "google.navigation:q=1.5, -2.5".
         * When no activity resolves, a snackbar shows the map error, and exceptions are printed.
         * Nothing happens without a store or coordinates.
         */
        fun openDirections(view: View, fragment: StoreDetailsFragment) {
            if (fragment.store != null && fragment.store?.latitude != null && fragment.store?.longitude != null) {
                try {
                    val uri = Uri.parse(
                        "google.navigation:q=" + fragment.store?.latitude + ", " + fragment.store?.longitude
                    )
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setPackage("com.google.android.apps.maps")
                    if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                        fragment.startActivity(intent)
                    } else {
                        Snackbar.make(
                            view,
                            view.resources.getText(R.string.map_error), Snackbar.LENGTH_LONG
                        ).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * A logged-in user's tap sends the favourite change; the subscription routes success to
         * onFavoriteUpdated and failure to showError. Otherwise the view model is asked to send a
         * create-account request. store!! throws if no store is shown.
         */
        fun onFavoriteClick(fragment: StoreDetailsFragment) {
            val isLoggedIn = fragment.accountManager.isLoggedIn()
            if (isLoggedIn) {
                fragment.viewModel.updateFavoriteStatus(fragment.store!!)
                    ?.subscribe({ onFavoriteUpdated(fragment, it) }, { fragment.showError(it) })
            } else {
                fragment.viewModel.sendCreateAccountRequest()
            }
        }

        /**
         * The server's answer to a favourite change: on success the store's mark flips and the
         * view model announces it; otherwise the error is shown.
         */
        fun onFavoriteUpdated(fragment: StoreDetailsFragment, response: RAResponseWrapper<ArrayList<Int>?>) {
            val model = fragment.viewModel
            // Only the exact, case-sensitive status "SUCCESS" counts as success.
            if ("SUCCESS" == response.status) {
                // Without a store, success is ignored and no value is posted.
                val changed = fragment.store ?: return
                changed.isFavorite = !changed.isFavorite
                val cached = model.storeManager.cachedStores
                if (cached != null) {
                    // All cached entries with this store number are removed, and the store is
                    // added back once if now a favourite, so the cache holds at most one entry for
                    // it.
                    cached.removeAll { it.storeNumber == changed.storeNumber }
                    if (changed.isFavorite) cached.add(changed)
                }
                // Setting the value triggers the favoriteStore observer in initViews, which
                // updates the button and shows the snackbar.
                model.favoriteStore.value = changed.isFavorite
            } else {
                fragment.showError(ApiException(ApiException.messageWithCode(response.errorMessage, response.errorCode)))
            }
        }

        /** The weekly-ad button opens the store selector; taps within 300 ms are ignored. */
        fun openStoreSelector(fragment: StoreDetailsFragment) {
            val currentTime = System.currentTimeMillis()
            // Taps closer than 300 ms to the stored time are dropped: with the last tap at 10,000
            // ms, one at 10,250 is ignored and one at 10,300 goes through and becomes the new
            // stored time.
            if (currentTime - fragment.lastClickTime >= 300) {
                fragment.lastClickTime = currentTime
                RAApplication.initialized = true
                NavHostFragment.findNavController(fragment).navigate(R.id.action_storeDetailsFragment_to_storeSelectorFragment)
            }
        }

        /**
         * ACTION_DIAL opens a dialer with the number filled in and does not place the call. When
         * no app handles it, an alert shows the phone_error text with the number.
         */
        fun callStore(fragment: StoreDetailsFragment) {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + fragment.store?.fullPhone)
            if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                fragment.startActivity(intent)
            } else {
                val message = fragment.getString(
                    R.string.phone_error, fragment.store?.fullPhone
                )
                fragment.showAlertDialog(null, message)
            }
        }

        /**
         * Ignores taps within 1000 ms of the last one, then redraws the status with change false
         * and opens or closes the grid. The flag flips only when the animation ends, so the text
         * is built from the state before this tap: a tap that opens writes the short form, and one
         * that closes writes the long form.
         */
        @JvmStatic
        fun togglePharmacyHours(fragment: StoreDetailsFragment) {
            if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000) {
                return
            }
            fragment.updatePharmacyStatus(false)
            val animate = fragment.pharmacyExpanded
            val tag = fragment.pharmacyTag
            if (animate) {
                fragment.contentBinding?.pharmacTime?.let { fragment.collapseSection(it, tag) }
            } else {
                fragment.contentBinding?.pharmacTime?.let { fragment.expandSection(it, tag) }
            }
            // The timestamp is stored after the animation starts, so the 1000 ms window counts
            // from this tap.
            fragment.lastClickTime = SystemClock.elapsedRealtime()
        }

        /**
         * Same sequence for the store hours, but the status goes through updateStoreStatusSafe, so
         * a parse failure hides the status line instead of throwing.
         */
        fun toggleStoreHours(fragment: StoreDetailsFragment) {
            if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000) {
                return
            }
            fragment.updateStoreStatusSafe(false)
            val animate = fragment.storeExpanded
            val tag = fragment.storeTag
            if (animate) {
                fragment.contentBinding?.storeTime?.let { fragment.collapseSection(it, tag) }
            } else {
                fragment.contentBinding?.storeTime?.let { fragment.expandSection(it, tag) }
            }
            fragment.lastClickTime = SystemClock.elapsedRealtime()
        }

        /**
         * Same sequence for the clinic hours, with updateClinicStatus called directly.
         */
        @JvmStatic
        fun toggleClinicHours(fragment: StoreDetailsFragment) {
            if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000) {
                return
            }
            fragment.updateClinicStatus(false)
            val animate = fragment.clinicExpanded
            val tag = fragment.clinicTag
            if (animate) {
                fragment.contentBinding?.clinicTime?.let { fragment.collapseSection(it, tag) }
            } else {
                fragment.contentBinding?.clinicTime?.let { fragment.expandSection(it, tag) }
            }
            fragment.lastClickTime = SystemClock.elapsedRealtime()
        }

        // Returns opening time, closing time (midnight becomes 11:59pm) and the current time
        fun parseTimeRange(list: List<String>): Array<Date?> {
            // A part missing from the split gives null for that time; text timeFormat cannot read
            // makes parse throw ParseException.
            val calendar = Calendar.getInstance()
            val startTime = list.getOrNull(0)?.let { timeFormat.parse(it) }
            val endTime = list.getOrNull(1)?.let { timeFormat.parse(it) }
            // The current time goes through the same format and parse as the hours, so all three
            // values are compared on the same terms.
            val currentTime = timeFormat.parse(timeFormat.format(calendar.time))
            // Only an exact "12:00am" end is replaced. With ["8:00am", "12:00am"], the end becomes
            // 11:59pm, so a store open until midnight still counts as open at 11:30pm.
            return arrayOf<Date?>(
                startTime,
                if (list.getOrNull(1).equals("12:00am")) timeFormat.parse("11:59pm") else endTime,
                currentTime
            )
        }
    }
}
