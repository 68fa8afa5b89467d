/*
 * Presents a refill review screen: the prescriptions to refill in one expandable list, the pickup
 * store card and the pickup day and time, and sends the refill when the refill button is pressed.
 * Arguments enter the view model through onInitialize. addScene sets the title and builds the
 * prescription rows off the main thread, and initViews turns each view model event into a view
 * update, an alert, an outside intent or a navigation step. bindViews builds the binding and wires
 * the click listeners; the picker callbacks write the chosen day and time into the view model's
 * pickupCalendar and refillData, which onRefillButtonClick later validates and sends. The refill
 * click copies the pickup time into originalPickupCalendar, and the suggestion observers copy it
 * back, while waitingForResult is raised before each navigation that expects a fragment result and
 * kept across state saves.
 */
package com.eldenex.android.refill

import alerts.attachFragment
import alerts.showAlert
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.RxReviewBinding
import app.binding.StoreCardBinding
import callbacks.ItemClickCallback
import com.google.android.material.snackbar.Snackbar
import com.eldenex.android.R
import com.eldenex.android.RAApplication
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.core.pharmacy.model.ElviVioNew
import com.eldenex.core.pharmacy.model.RxHistorychild
import com.eldenex.core.refill.RefillData
import com.eldenex.entity.request.RefillPrescription
import com.eldenex.entity.store.FavoriteStoreRequest
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import com.eldenex.logic.refill.PharmacyHours.HoursStatus
import com.eldenex.logic.refill.RefillSlot.RefillSlotCalculator
import com.eldenex.logic.refill.RxReviewViewModel
import decoration.SpacingItemDecoration
import dialogfragments.BasePickerDialogFragment
import dialogs.KeyboardHelper
import app.ui.dialogs.NegativeButton
import app.ui.dialogs.PositiveButton
import app.pharmacy.rx.RxReviewShowStores
import handlers.ClickHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.di.getViewModel
import app.fragments.support.FragmentActionClickListener
import app.fragments.support.DispatchClickListener
import app.mapper.StoreDataMappers
import navigation.NavControllers
import navigation.navigateTo
import navigation.navigateToRequest
import options.NavigationOptions
import app.rewards.conversion.DateRangePickerFragment
import app.rewards.conversion.TimePickerFragment
import app.refill.FavoriteStoreMapper
import app.refill.RefillFailureConsumer
import app.refill.RefillResponseMapper
import app.refill.RefillSource
import app.refill.RefillStatusesConsumer
import app.refill.ElviVioBuilder
import app.refill.ElviVioConsumer
import app.refill.RxReviewLoadingResetConsumer
import app.refill.RxReviewRefillFunction
import app.refill.SessionIdConsumer
import app.refill.StackTraceLogger
import results.DeepLinks
import results.FragmentResults
import app.refill.rx.ActionRxReviewToStoreDetails
import app.refill.rx.FavoriteStoreConsumer
import app.refill.rx.FavoriteStoreErrorHandler
import app.refill.rx.InjectableRxReviewFragment
import app.refill.rx.NoOpAction
import app.refill.rx.ElviVioAdapter
import app.elvivio.adapter.ExpandableListState
import com.thoughtbot.expandablerecyclerview.models.ExpandableList
import app.refill.rx.RxReviewRefreshAction
import app.refill.rx.RxReviewReloadAction
import app.localstore.MultiFragmentClickListener
import app.localstore.StoreListAdapter
import app.pharmacy.rx.storeEntry
import app.pharmacy.rx.storeListener
import app.pharmacy.rx.history
import app.store.list.StoreListener
import util.DateFormats
import util.SdkVersions
import util.StoreHelper
import androidx.viewbinding.ViewBindings
import java.util.Calendar
import java.util.Locale

class RxReviewFragment : InjectableRxReviewFragment<RxReviewViewModel>(), TimePickerDialog.OnTimeSetListener,
    DatePickerDialog.OnDateSetListener {

    /**
     * Fragment-scoped view model created by the viewModels delegate; it is what the viewModel
     * override below returns.
     */
    private val reviewViewModel: RxReviewViewModel by viewModels()
    /**
     * Layout resource handed to the base class through layoutId.
     */
    private val layoutResId = R.layout.fragment_rx_review
    /**
     * Holds the favorite-store subscriptions made in the storeEvents observer; it is disposed in
     * onLifecycleDestroy, and RxJava disposes any disposable added after that at once.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Cleared and refilled on every elviVioEvents emission; after each emission it holds the
     * single group built there.
     */
    val elviVioGroups = ArrayList<ElviVioNew>()
    /**
     * Rows of the current group, one per history entry and in history order; a null entry or one
     * with no medicine name adds a null row, so the size always equals the history size.
     */
    val elviVioChildren = ArrayList<RxHistorychild?>()
    /**
     * Built as a run of " Rx # n" labels, each with a leading space, so numbers 111 and 222 give "
     * Rx # 111 Rx # 222"; it becomes the group title.
     */
    var rxNumbersText = ""

    // Handles the results of the location access dialog ("102") and the store search ("103").
    val fragmentResultListener: (String, Bundle) -> Unit = { requestCode, data ->
        val resultCode = data.getInt("fragmentResultCode")
        waitingForResult = false
        if (requestCode == "102") {
            // A result code of -1 only refreshes the pickup date; any other code reads which kind
            // of search the dialog returned.
            if (resultCode == -1) {
                getViewModel().fetchPickupDate()
            } else {
                val model = getViewModel()
                // The typed getParcelable overload exists only from Android 13 (Tiramisu), so
                // older releases use the untyped one; either way only the presence of a location
                // matters here.
                if ((if (SdkVersions.isAtLeastTiramisu) data.getParcelable("DATA_LOCATION", Parcelable::class.java)
                    else data.getParcelable<Parcelable>("DATA_LOCATION")) != null
                ) {
                    model.searchByCurrentLocation()
                } else {
                    // Without a location the result is a store number search or a ZIP search;
                    // setting lastUpdatedEvents fires the observer in initViews, which opens the
                    // store search graph under request key "103".
                    val isStoreNumber = data.getBoolean("DATA_IS_STORE_NUMBER")
                    val storeSearchEvents = model.lastUpdatedEvents
                    if (isStoreNumber) {
                        storeSearchEvents.value =
                            LocalStoreViewModel.createStoreNumberBundle(data.getString("DATA_STORE_NUMBER"), true)
                    } else {
                        storeSearchEvents.value =
                            LocalStoreViewModel.createLocationBundle(null, null, data.getString("DATA_ZIP"), true)
                    }
                }
            }
        } else if (requestCode == "103") {
            // Both result codes lead to the same pickup date refresh.
            if (resultCode == -1) {
                getViewModel().fetchPickupDate()
            } else {
                getViewModel().fetchPickupDate()
            }
        }
    }

    /**
     * Replaced by a new adapter on every elviVioEvents emission.
     */
    internal var reviewAdapter: ElviVioAdapter? = null
    var selectedIndex = 0
    var layoutManager: LinearLayoutManager? = null
    /**
     * Set true before each navigation that expects a fragment result and false when
     * fragmentResultListener runs; saved in onSaveInstanceState and restored in onCreate.
     */
    var waitingForResult = false
    /**
     * The view model's pickup calendar as it was when a time picker was last created in
     * showPickerDialog.
     */
    var timePickerCalendar: Calendar? = null
    var elviVioList: List<ElviVio>? = null
    var elviVioGroup: ElviVioNew? = null
    /**
     * Copied from the view model on each elviVioEvents emission and handed to the adapter; the
     * observer throws if the view model has no refill data then.
     */
    var refillData: RefillData? = null
    /**
     * Listener carried by the latest pickupEvents emission, also passed to the store card
     * presenter.
     */
    var storeListener: StoreListener? = null
    /**
     * Set only in bindViews once every required view is found, and cleared in onLifecycleDestroy;
     * observers use safe calls, so an event that arrives while it is null leaves the screen
     * unchanged.
     */
    var binding: RxReviewBinding? = null
    /**
     * Set from the selected store on each pickupEvents emission and flipped on each storeEvents
     * emission, which then sends an add or a remove accordingly.
     */
    var isFavorite = false

    /** The device's location state; the "select a store" alert's request asks for a location while it holds none. */
    val locationState: Any? get() = viewModel.locationProvider.lastLocation

    /**
     * Click actions called with the fragment as argument rather than on an instance.
     */
    companion object {
        /** Read by the shared click hosts (FragmentActionClickListener, DispatchClickListener) before a review case. */
        const val defaultIndex = 0

        /** The refill button's action, in the form the shared host FragmentActionClickListener calls. */
        @JvmStatic
        fun submitRefill(fragment: RxReviewFragment) = onRefillButtonClick(fragment)

        /**
         * Hides the keyboard, checks the pickup slot against the store's hours and, only when it
         * is valid, builds and sends the refill request. An invalid slot produces a suggestion or
         * an error event instead, and no request is sent in that pass.
         */
        @JvmStatic
        fun onRefillButtonClick(fragment: RxReviewFragment) {
            val activity = fragment.activity
            if (activity != null) {
                KeyboardHelper.hide(activity, 0)
            }
            val pickupCalendar = fragment.getViewModel().pickupCalendar
            // Publishes the pickup calendar on the application object; refillSuccessEvents
            // publishes it again after a success.
            RAApplication.pickupCalendar = pickupCalendar
            val model = fragment.getViewModel()
            val context = fragment.requireContext()
            // Null when the fragment has no arguments, false when the key is absent.
            val isFromCareReminder = fragment.arguments?.getBoolean("is_from_care_reminder", false)
            val currentStore = model.storeManager.getSelectedPickupStore()
            val storeNumber = currentStore?.storeNumber
            // With no selected pickup store, storeNumber is null and Kotlin's toString gives the
            // text "null".
            val storeNumberText = storeNumber.toString()
            val pickupTime = model.pickupCalendar.time
            val originalCalendar = model.originalPickupCalendar
            // Saves the pickup time before the closed-pharmacy loop may move pickupCalendar
            // forward; the pickupDateEvents observers later copy this saved time back into
            // pickupCalendar.
            originalCalendar.time = pickupTime
            val result = RefillSlotCalculator.validate(model.store, model.pickupCalendar, false)
            val isValid = result.valid
            if (!isValid) {
                // Only PHARMACY_IS_CLOSED searches forward; IS_NOT_VALID asks for a suggestion
                // with true and every other status with false.
                when (result.status) {
                    HoursStatus.PHARMACY_IS_CLOSED -> run closed@{
                        // Moves the pickup day forward until the pharmacy is open, up to 14 days ahead.
                        var nextResult = RefillSlotCalculator.validate(model.store, model.pickupCalendar, false)
                        do {
                            if (nextResult.valid) {
                                model.suggestPickupTime(false)
                                return@closed
                            }
                            // Field 5 is Calendar.DAY_OF_MONTH, so each pass tries the next day;
                            // the limit is rebuilt each pass from originalCalendar plus 14 days.
                            // For a Monday pickup with the pharmacy open again on Wednesday,
                            // Tuesday fails, Wednesday validates, and the next pass asks for a
                            // suggestion.
                            model.pickupCalendar.add(5, 1)
                            nextResult = RefillSlotCalculator.validate(model.store, model.pickupCalendar, false)
                            val limit = Calendar.getInstance()
                            limit.time = originalCalendar.time
                            limit.add(5, 14)
                            val nextPickupTime = model.pickupCalendar.time
                        } while (!DateFormats.isAfter(
                                DateFormats.truncateDate(nextPickupTime),
                                DateFormats.truncateCalendar(limit)
                            )
                        )
                        // Reached only when the loop passes the 14-day limit without a valid day;
                        // pickupCalendar is left at the last day tried, and the observer shows the
                        // invalid-store alert with a reload action.
                        model.errorEvents.value = context.resources.getString(R.string.no_pharmacy_hours_txt)
                    }
                    HoursStatus.IS_NOT_VALID -> model.suggestPickupTime(true)
                    else -> model.suggestPickupTime(false)
                }
            }
            if (isValid) {
                // The refill data must be present here; a null value throws.
                val data = model.refillData!!
                // Uses the first service token, so an empty token array throws.
                val request = StoreDataMappers.toRefillPrescriptionsRequest(data, storeNumberText, model.serviceToken[0])
                val phoneNumber: String?
                if (request.phoneNumber != null && request.phoneNumber!!.length != 0) {
                    phoneNumber = request.phoneNumber
                } else {
                    val profiles = model.featureStore
                    val mobileNumber = profiles?.getPharmacyPersonalInfo()?.mobilePhoneNumber
                    if (profiles != null && mobileNumber != null && mobileNumber.length > 0) {
                        phoneNumber = profiles.getPharmacyPersonalInfo()?.mobilePhoneNumber
                    } else {
                        phoneNumber = profiles?.getPharmacyPersonalInfo()?.primaryPhoneNumber
                    }
                }
                request.phoneNumber = phoneNumber
                val refillType = model.refillType
                // A null refill type is sent as "M".
                request.type = refillType ?: "M"
                // Prescriptions with dates win; otherwise plain numbers are kept only when exactly
                // 12 characters long, each wrapped with a null second value, so ["123456789012",
                // "12345"] yields one entry. When both lists are empty or null, the view model's
                // list is left as it was.
                if (request.refillPrescriptionsWithDate != null && !request.refillPrescriptionsWithDate!!.isEmpty()) {
                    model.refillPrescriptions = request.refillPrescriptionsWithDate
                } else if (request.refillPrescriptions != null && !request.refillPrescriptions!!.isEmpty()) {
                    val numbers = request.refillPrescriptions
                    val prescriptions = ArrayList<RefillPrescription>()
                    if (numbers != null) {
                        // map is used only for its side effect of adding to prescriptions; its
                        // result list is dropped.
                        numbers.map { number ->
                            if (number.length == 12) {
                                prescriptions.add(RefillPrescription(number, null))
                            }
                        }
                    }
                    model.refillPrescriptions = prescriptions
                }
                // A cold chain: nothing reaches RxReviewRefillFunction until the subscribe below,
                // which runs only when refill data and its prescriptions are present.
                val refillObservable = Observable.just(request)
                    .subscribeOn(Schedulers.io())
                    .flatMap(RxReviewRefillFunction(model))
                val type = model.refillType
                val manual = RefillSource.MANUAL
                // Analytics-style form name chosen from the refill type; any other type gives an
                // empty name.
                val formName = if (type == manual.type) {
                    "app:form:refill-manually"
                } else if (type == RefillSource.HISTORY.type) {
                    "app:form:refill-by-history"
                } else if (type == RefillSource.READY_FOR_REFILL.type) {
                    "app:form:ready-for-refill"
                } else {
                    ""
                }
                val currentRefillData = model.refillData
                if (currentRefillData != null) {
                    val prescriptions = currentRefillData.prescriptions
                    if (prescriptions != null) {
                        val count = prescriptions.size
                        val storeNumberLabel = storeNumber.toString()
                        // The prescription count goes to primaryCount for a primary user and to
                        // dependentCount otherwise, and both are 0 for manual refills; three
                        // history prescriptions for a primary user give 3 and 0.
                        val primaryCount =
                            if (model.isUserPrimary && manual.type != model.refillType) prescriptions.size else 0
                        val dependentCount =
                            if (!model.isUserPrimary && manual.type != model.refillType) prescriptions.size else 0
                        // Marks the refill as running before the request is subscribed.
                        model.refillInProgress.value = true
                        // Results are delivered on the view model's observeScheduler, mapped by
                        // RefillResponseMapper and then handed to the status consumer, while any
                        // error goes to RefillFailureConsumer with the same form name.
                        refillObservable.observeOn(model.observeScheduler)
                            .flatMap(RefillResponseMapper<Any, Observable<Any>>(model))
                            .subscribe(
                                RefillStatusesConsumer(
                                    model, isFromCareReminder, formName, count, storeNumberLabel,
                                    primaryCount, dependentCount
                                ),
                                RefillFailureConsumer(model, formName)
                            )
                    }
                }
            }
        }
    }

    /**
     * Registers one observer per view model stream, with the fragment as lifecycle owner, so
     * events update views, show alerts, launch outside apps or navigate.
     */
    override fun initViews() {
        val model = getViewModel()
        // The listener for key "102" is registered before navigating so the location access result
        // is caught; with a null bundle the request key is not added.
        model.bundleEvents.observe(this) { bundle ->
            waitingForResult = true
            bundle?.putInt("fragmentRequestKey", 102)
            FragmentResults.listen(this, "102", fragmentResultListener)
            NavControllers.find(this)
                .navigateToRequest(DeepLinks.request(this, R.string.dl_location_access, bundle))
        }
        // The map must be present and hold "arguments_store_number" and "arguments_change_pickup";
        // a missing key makes the cast throw, while the store entry may be null.
        model.hashMapEvents.observe(this) { map ->
            val arguments = map!!
            NavigationOptions(0).asDialog = resources.getBoolean(R.bool.is_tablet)
            val storeNumber = arguments["arguments_store_number"] as Int
            val changePickup = arguments["arguments_change_pickup"] as Boolean
            val store = arguments["arguments_store"] as Store?
            val directions = ActionRxReviewToStoreDetails(storeNumber, changePickup, store)
            NavControllers.find(this).navigateTo(directions)
        }
        // Opens turn-by-turn navigation in Google Maps to the pharmacy coordinates, only when an
        // activity resolves the intent; any exception is printed and dropped.
        model.pharmacyEvents.observe(this) { coordinates ->
            val latitude = coordinates!!.latitude
            val longitude = coordinates.longitude
            try {
                // Coordinates 40.1 and -75.2 give "google.navigation:q=40.1, -75.2".
                val uri = Uri.parse("google.navigation:q=$latitude, $longitude")
                val intent = Intent("android.intent.action.VIEW", uri)
                intent.setPackage("com.google.android.apps.maps")
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The event value is used as the phone number of a tel: URI; with no dialer installed an
        // alert is shown instead.
        model.storeNumberEvents.observe(this) { phone ->
            val intent = Intent("android.intent.action.DIAL")
            intent.data = Uri.parse("tel:$phone")
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
            } else {
                val message = getString(R.string.phone_error)
                showAlert(message = message, positiveButton = PositiveButton(R.string.ok))
            }
        }
        // Flips isFavorite and sends the store as an add or a remove; a null store sends an empty
        // list. The session call runs on the io scheduler and the result is handled on the main
        // thread.
        model.storeEvents.observe(this) { store ->
            isFavorite = isFavorite xor true
            val request = FavoriteStoreRequest()
            val storeNumbers = ArrayList<Int>()
            if (store != null) {
                storeNumbers.add(store.storeNumber)
            }
            if (isFavorite) {
                request.add = storeNumbers
            } else {
                request.remove = storeNumbers
            }
            val viewModel = getViewModel()
            request.serviceToken = viewModel.serviceToken[0]
            // getStandardSession may return null, in which case nothing is sent although
            // isFavorite has already flipped.
            val disposable = viewModel.accountManager.getStandardSession()
                ?.subscribeOn(Schedulers.io())
                ?.flatMap(FavoriteStoreMapper<Any, Observable<Any>>(viewModel, request))
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(FavoriteStoreConsumer(this, store), FavoriteStoreErrorHandler)
            if (disposable != null) {
                compositeDisposable.add(disposable)
            }
        }
        // Any value prompts the user to select a store; OK runs RxReviewRefreshAction.
        model.booleanEvents.observe(this) { _ ->
            val title = R.string.select_store
            val message = getString(R.string.rx_select_store_error)
            showAlert(
                title = title,
                message = message,
                positiveButton = PositiveButton(R.string.ok, onClick = RxReviewRefreshAction(this)),
                negativeButton = NegativeButton()
            )
        }
        // A null loading value throws.
        model.loadingState.observe(this) { loading ->
            if (loading!!) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Fixed offsets assume a text like "EEE, dd MMM": characters 0-3 are the weekday, 4-7 the
        // day and 8-11 the month. A shorter string throws StringIndexOutOfBoundsException.
        model.stringEvents.observe(this) { text ->
            val first = text?.substring(0, 3)
            val second = text?.substring(4, 7)
            val third = text?.substring(8, 11)
            binding?.rxMnth?.text = first
            binding?.rxYr?.text = third
            binding?.rxDay?.text = second
            binding?.rxReviewDateTimeLayout?.visibility = View.VISIBLE
            binding?.rxRefillButton?.isEnabled = true
        }
        // Fixed offsets read hours from 0-2, minutes from 3-5 and the zone from 6-8, so "09:45 AM"
        // gives "09", "45" and "AM"; a text shorter than 8 characters throws.
        model.dateLabelText.observe(this) { text ->
            val hours = text?.substring(0, 2)
            val minutes = text?.substring(3, 5)
            val zone = text?.substring(6, 8)
            binding?.rxHrs?.text = hours
            binding?.rxMns?.text = minutes
            binding?.rxZone?.text = zone
            binding?.rxReviewDateTimeLayout?.visibility = View.VISIBLE
            binding?.rxRefillButton?.isEnabled = true
        }
        // Saves the entry's store as the view model's store and pickup store, then binds it into
        // the store card. The entry, its store and the store's isFavorite must be non-null, or the
        // double-bang calls throw.
        model.pickupEvents.observe(this) { event ->
            val storeEntry = event.storeEntry
            val listener = event.storeListener
            storeListener = listener
            if (storeEntry != null) {
                val viewModel = getViewModel()
                val store = storeEntry.store!!
                StoreHelper.prepare(store)
                viewModel.store = store
                viewModel.storeManager.savePickupStore(store)
                storeEntry.store = store
            }
            val selectedStore = storeEntry!!.store
            val favorite: Boolean? = selectedStore?.isFavorite
            isFavorite = favorite!!
            // A fresh presenter binds the entry into the existing card view on each emission
            // rather than through a RecyclerView.
            val presenter = StoreListAdapter(storeEntry, listener, null)
            val cardRoot = binding?.storeCard?.root!!
            presenter.bind(StoreListAdapter.StoreViewHolder(cardRoot))
            binding?.storeCard?.root?.visibility = View.VISIBLE
            // Publishes the chosen store on the application object.
            RAApplication.selectedStore = storeEntry.store
        }
        // Opens the store search graph under request key "103", with the listener registered
        // first.
        model.lastUpdatedEvents.observe(this) { bundle ->
            waitingForResult = true
            bundle?.putInt("fragmentRequestKey", 103)
            FragmentResults.listen(this, "103", fragmentResultListener)
            NavControllers.find(this).navigate(R.id.store_graph, bundle, null)
        }
        // Rebuilds the prescription list from the history: one child row per entry, all in a
        // single collapsed group titled with the Rx numbers.
        model.elviVioEvents.observe(this) { event ->
            val history = event!!.history
            // The refill button is only ever shown here, never hidden, so an empty history leaves
            // it as it was.
            if (!history.isEmpty()) {
                binding?.rxRefillButton?.visibility = View.VISIBLE
            }
            rxNumbersText = ""
            elviVioGroups.clear()
            elviVioChildren.clear()
            elviVioList = history
            refillData = getViewModel().refillData!!
            for (item in history) {
                var name: String? = item?.medicineName
                val child: RxHistorychild?
                if (item != null && name != null) {
                    // Manual refills show an empty medicine name.
                    if (getViewModel().refillType == RefillSource.MANUAL.type) {
                        name = ""
                    }
                    child = RxHistorychild(
                        item.isReadyForPickup, item.lastRefillDate, item.storeId, item.isAcrEnrolled,
                        item.isAcrEligible, item.isRefillable, "", item.rxNumber, item.readyToRefill, name
                    )
                } else {
                    child = null
                }
                elviVioChildren.add(child)
                val previous = rxNumbersText
                // A null entry or null Rx number gives the label "Rx # null".
                val label = String.format("Rx # %s", (item?.rxNumber).toString())
                rxNumbersText = previous + " " + label
            }
            val rxNumbers = rxNumbersText
            // All children go into a single group, so elviVioGroups always holds exactly one
            // group after this event.
            val group = ElviVioNew(0)
            group.title = rxNumbers
            group.items = elviVioChildren
            elviVioGroup = group
            elviVioGroups.add(group)
            val adapter = ElviVioAdapter()
            val expandableList = ExpandableList()
            expandableList.groups = elviVioGroups
            // One flag per group; all groups start collapsed.
            expandableList.expandedGroupIndexes = BooleanArray(elviVioGroups.size)
            for (index in 0 until elviVioGroups.size) {
                expandableList.expandedGroupIndexes[index] = false
            }
            adapter.expandableItems = expandableList
            // The expansion state and the adapter point at each other and share the same
            // ExpandableList.
            val controller = ExpandableListState()
            controller.expansionList = expandableList
            controller.adapter = adapter
            adapter.expansionState = controller
            adapter.fragment = this
            // Starts as an empty list; the rows themselves live in the group's items.
            adapter.elviVioChildren = ArrayList()
            reviewAdapter = adapter
            adapter.refillData = refillData
            binding?.rxReviewRecyclerView?.adapter = adapter
            // The expand callback is attached after the adapter is set on the RecyclerView.
            reviewAdapter?.expandListener = ItemClickCallback(this, 7)
            binding?.rxRefillButton?.isEnabled = true
        }
        // Null messages are ignored; OK runs RxReviewReloadAction.
        model.errorEvents.observe(this) { message ->
            if (message != null) {
                showAlert(
                    title = R.string.rx_invalid_store_title,
                    message = message,
                    positiveButton = PositiveButton(R.string.ok, onClick = RxReviewReloadAction(this)),
                    negativeButton = NegativeButton()
                )
            }
        }
        // A generic failure alert whose OK does nothing; the refill button is enabled again so the
        // user can retry.
        model.errorEvents2.observe(this) { _ ->
            val positiveButton = PositiveButton(R.string.ok, onClick = NoOpAction)
            showAlert(
                message = " A problem has Occurred, Please Call the Example Pharmacy Help Desk ",
                positiveButton = positiveButton,
                negativeButton = NegativeButton()
            )
            binding?.rxRefillButton?.isEnabled = true
        }
        // Passes the toolbar user name and the fragment's "type" argument to the receipt screen;
        // with a null bundle those values are not added.
        model.refillSuccessEvents.observe(this) { bundle ->
            binding?.rxRefillButton?.isEnabled = true
            RAApplication.pickupCalendar = getViewModel().pickupCalendar
            bundle?.putString("uname", getViewModel().toolbarStatusStream.value().userName)
            bundle?.putString("type", arguments?.getString("type"))
            NavControllers.find(this).navigate(R.id.action_RxReviewFragment_to_RxReceiptFragment, bundle, null)
        }
        // Shows the suggested pickup time for five seconds (Snackbar takes a custom duration in
        // milliseconds), then resets pickupCalendar to the time saved at the refill click. The
        // reset runs even when the view is gone.
        model.pickupDateEvents.observe(this) { calendar ->
            val rootView = view
            if (rootView != null) {
                val text = getString(
                    R.string.rx_pickup_current_time_suggession,
                    DateFormats.timeFormat.format(calendar!!.time)
                )
                Snackbar.make(rootView, text, 5000).show()
                binding?.rxRefillButton?.isEnabled = true
            }
            val viewModel = getViewModel()
            viewModel.pickupCalendar.time = viewModel.originalPickupCalendar.time
        }
        // Same as above but shows both date and time, as raised when a later day was suggested.
        model.pickupDateEvents2.observe(this) { calendar ->
            val rootView = view
            if (rootView != null) {
                val text = getString(
                    R.string.rx_pickup_suggestion,
                    DateFormats.dateTimeFormat.format(calendar!!.time)
                )
                Snackbar.make(rootView, text, 5000).show()
                binding?.rxRefillButton?.isEnabled = true
            }
            val viewModel = getViewModel()
            viewModel.pickupCalendar.time = viewModel.originalPickupCalendar.time
        }
        // A null error throws.
        model.refillErrorEvents.observe(this) { error ->
            showError(error!!, true)
        }
    }

    override val layoutId: Int get() {
        return layoutResId
    }

    /**
     * Copies the arguments into the view model and starts a session lookup. The refill data is
     * read only when the view model has none yet, so data already held survives recreation.
     */
    override fun onInitialize(bundle: Bundle?) {
        val model = getViewModel()
        if (bundle != null) {
            model.selectedIndex = bundle.getInt("SCENE_INDEX")
            if (model.refillData == null) {
                if (SdkVersions.isAtLeastTiramisu) {
                    model.refillData = bundle.getParcelable("REFILL_DATA", RefillData::class.java)
                } else {
                    model.refillData = bundle.getParcelable("REFILL_DATA")
                }
            }
            bundle.getString("uname")
            bundle.getString("stitle")
            model.refillType = bundle.getString("type")
            model.isUserPrimary = bundle.getBoolean("isUserPrimary")
        }
        // The session is fetched on the io scheduler and handed to SessionIdConsumer on the main
        // thread; errors go to StackTraceLogger.
        model.accountManager.getStandardSession()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(SessionIdConsumer(model), StackTraceLogger)
    }

    /**
     * Sets the title from the selected index and starts building the prescription rows. Index 2
     * gives the manual input title, 3 the history title, and 0, 1 or any other value the store
     * pickup title.
     */
    override fun addScene(scene: Any) {
        super.addScene(scene)
        val model = getViewModel()
        val index = model.selectedIndex
        var title = R.string.title_store_pickup
        if (index != 0) {
            if (index != 2) {
                if (index == 3) {
                    title = R.string.title_rx_history
                }
            } else {
                title = R.string.title_manual_input
            }
        }
        model.integerEvents.value = title
        val refillData = model.refillData
        if (refillData != null) {
            val prescriptions = refillData.prescriptions
            if (prescriptions != null) {
                // Each prescription is expanded by ElviVioBuilder and collected into one list; the
                // subscribeOn still moves the source to the io scheduler despite coming after
                // observeOn, and the result reaches ElviVioConsumer on the main thread.
                Observable.fromIterable(prescriptions)
                    .flatMap(ElviVioBuilder(model))
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ElviVioConsumer(model), RxReviewLoadingResetConsumer(model))
            }
        }
    }

    /**
     * Clears the binding and cancels the favorite-store subscriptions.
     */
    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        binding = null
        compositeDisposable.dispose()
    }

    /**
     * Refreshes the pickup date on every resume, whether or not a result is pending, and clears
     * the toolbar menu icon.
     */
    override fun onLifecycleResume() {
        super.onLifecycleResume()
        if (!waitingForResult) {
            getViewModel().fetchPickupDate()
        } else {
            getViewModel().fetchPickupDate()
        }
        val toolbarStatusStream = getViewModel().toolbarStatusStream
        toolbarStatusStream.update(toolbarStatusStream.value().copy(menuIcon = 0))
    }

    /**
     * Looks up each required view in turn, keeping its id in id, so a missing view throws a
     * NullPointerException that names the first one not found. Only when all are found does it
     * build the binding, set click listeners and configure the RecyclerView.
     */
    override fun bindViews(view: View) {
        var id = R.id.rx_card_store
        // id always holds the view being checked, which is what the error message reports.
        val storeCardView = ViewBindings.findChildViewById(view, R.id.rx_card_store) as View?
        if (storeCardView != null) {
            val storeCard = StoreCardBinding.bind(storeCardView)
            id = R.id.rx_day
            val rxDay = ViewBindings.findChildViewById(view, R.id.rx_day) as TextView?
            if (rxDay != null) {
                id = R.id.rx_editSelection
                val rxEditSelection = ViewBindings.findChildViewById(view, R.id.rx_editSelection) as TextView?
                if (rxEditSelection != null) {
                    id = R.id.rx_hrs
                    val rxHrs = ViewBindings.findChildViewById(view, R.id.rx_hrs) as TextView?
                    if (rxHrs != null) {
                        id = R.id.rx_linearday
                        val rxLinearday = ViewBindings.findChildViewById(view, R.id.rx_linearday) as LinearLayout?
                        if (rxLinearday != null) {
                            id = R.id.rx_lineartime
                            val rxLineartime =
                                ViewBindings.findChildViewById(view, R.id.rx_lineartime) as LinearLayout?
                            if (rxLineartime != null) {
                                id = R.id.rx_mns
                                val rxMns = ViewBindings.findChildViewById(view, R.id.rx_mns) as TextView?
                                if (rxMns != null) {
                                    id = R.id.rx_mnth
                                    val rxMnth = ViewBindings.findChildViewById(view, R.id.rx_mnth) as TextView?
                                    if (rxMnth != null) {
                                        id = R.id.rx_refill_button
                                        val rxRefillButton =
                                            ViewBindings.findChildViewById(view, R.id.rx_refill_button) as TextView?
                                        if (rxRefillButton != null) {
                                            id = R.id.rx_review_date_time_layout
                                            val rxReviewDateTimeLayout = ViewBindings.findChildViewById(
                                                view, R.id.rx_review_date_time_layout
                                            ) as LinearLayout?
                                            if (rxReviewDateTimeLayout != null) {
                                                id = R.id.rx_review_recycler_view
                                                val rxReviewRecyclerView = ViewBindings.findChildViewById(
                                                    view, R.id.rx_review_recycler_view
                                                ) as RecyclerView?
                                                if (rxReviewRecyclerView != null) {
                                                    id = R.id.rx_root_layout
                                                    // The root, footer and tab title views are required
                                                    // to be present but are not kept in the binding.
                                                    if (ViewBindings.findChildViewById(
                                                            view, R.id.rx_root_layout
                                                        ) as FrameLayout? != null
                                                    ) {
                                                        id = R.id.rx_yr
                                                        val rxYr =
                                                            ViewBindings.findChildViewById(view, R.id.rx_yr) as TextView?
                                                        if (rxYr != null) {
                                                            id = R.id.rx_zone
                                                            val rxZone = ViewBindings.findChildViewById(
                                                                view, R.id.rx_zone
                                                            ) as TextView?
                                                            if (rxZone != null) {
                                                                id = R.id.sticky_footer_layout
                                                                if (ViewBindings.findChildViewById(
                                                                        view, R.id.sticky_footer_layout
                                                                    ) as LinearLayout? != null
                                                                ) {
                                                                    id = R.id.tab_title_text
                                                                    if (ViewBindings.findChildViewById(
                                                                            view, R.id.tab_title_text
                                                                        ) as TextView? != null
                                                                    ) {
                                                                        id = R.id.tab_title_text_1
                                                                        if (ViewBindings.findChildViewById(
                                                                                view, R.id.tab_title_text_1
                                                                            ) as TextView? != null
                                                                        ) {
                                                                            // The fragment's root view must be a RelativeLayout
                                                                            // or this cast throws.
                                                                            val rootLayout = view as RelativeLayout
                                                                            binding = RxReviewBinding(
                                                                                storeCard, rxDay, rxEditSelection,
                                                                                rxHrs, rxLinearday, rxLineartime,
                                                                                rxMns, rxMnth, rxRefillButton,
                                                                                rxReviewDateTimeLayout,
                                                                                rxReviewRecyclerView, rxYr, rxZone
                                                                            )
                                                                            rxEditSelection.setOnClickListener(
                                                                                DispatchClickListener(this, 4)
                                                                            )
                                                                            binding?.rxRefillButton?.setOnClickListener(
                                                                                FragmentActionClickListener(this, 3)
                                                                            )
                                                                            binding?.rxLinearday?.setOnClickListener(
                                                                                ClickHandler(this, 5)
                                                                            )
                                                                            binding?.rxLineartime?.setOnClickListener(
                                                                                MultiFragmentClickListener(this, 3)
                                                                            )
                                                                            val manager = LinearLayoutManager(context)
                                                                            layoutManager = manager
                                                                            binding?.rxReviewRecyclerView?.layoutManager =
                                                                                manager
                                                                            val animator =
                                                                                binding?.rxReviewRecyclerView?.itemAnimator
                                                                            // Turning off change animations stops
                                                                            // DefaultItemAnimator from cross-fading rows when
                                                                            // they are updated.
                                                                            if (animator is DefaultItemAnimator) {
                                                                                animator.supportsChangeAnimations = false
                                                                            }
                                                                            val dividerOffset = resources
                                                                                .getDimensionPixelOffset(R.dimen.home_card_divider)
                                                                            binding?.rxReviewRecyclerView?.addItemDecoration(
                                                                                SpacingItemDecoration(dividerOffset)
                                                                            )
                                                                            // Tells the RecyclerView that adapter changes do not
                                                                            // change its own size.
                                                                            binding?.rxReviewRecyclerView?.setHasFixedSize(true)
                                                                            return
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing.
        val message = "Missing required view with ID: " + view.resources.getResourceName(id)
        throw NullPointerException(message)
    }

    /**
     * Restores the pending-result flag saved in onSaveInstanceState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            waitingForResult = savedInstanceState.getBoolean("KEY_WAITING_FOR_RESULT", false)
        }
    }

    /**
     * Replaces pickupCalendar with a new US-locale calendar that keeps the old time of day but
     * takes the chosen day. Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
     */
    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val model = getViewModel()
        val calendar = Calendar.getInstance(Locale.US)
        calendar.time = model.pickupCalendar.time
        calendar.set(1, year)
        calendar.set(2, month)
        calendar.set(5, dayOfMonth)
        model.pickupCalendar = calendar
        // DatePicker months are zero-based, so month 0 is sent as 1 for January.
        val pickupDate = DateFormats.formatDate(year, month + 1, dayOfMonth)
        // The label calendar starts from the current moment in the default locale and only takes
        // the chosen date, then feeds stringEvents for the day labels.
        val labelCalendar = Calendar.getInstance()
        labelCalendar.set(1, year)
        labelCalendar.set(2, month)
        labelCalendar.set(5, dayOfMonth)
        val dateLabel = DateFormats.formatApi(labelCalendar)
        // The refill data must be present here; a null value throws.
        model.refillData!!.pickupDate = pickupDate
        model.stringEvents.value = dateLabel
        val pickupEvents = model.pickupEvents
        // Re-emits the current store entry so the pickupEvents observer rebinds the store card.
        pickupEvents.value = RxReviewShowStores(model.getStoreEntry(), model.refillDelegate)
    }

    /**
     * Sets HOUR_OF_DAY (11) and MINUTE (12) on a copy of the pickup time, then sends it to the
     * time labels and to refillData.refillDate, which must be non-null.
     */
    override fun onTimeSet(timePicker: TimePicker, hourOfDay: Int, minute: Int) {
        val model = getViewModel()
        val calendar = Calendar.getInstance(Locale.US)
        calendar.time = model.pickupCalendar.time
        calendar.set(11, hourOfDay)
        calendar.set(12, minute)
        model.pickupCalendar = calendar
        // The calendar is already the view model's pickupCalendar, so the view model also gets the
        // minute returned by roundUpToQuarterHour.
        calendar.set(12, RefillSlotCalculator.roundUpToQuarterHour(calendar))
        val userTime = DateFormats.formatTime(calendar, DateFormats.Target.FOR_USER)
        val apiTime = DateFormats.formatTime(calendar, DateFormats.Target.FOR_API)
        model.dateLabelText.value = userTime
        model.refillData!!.refillDate = apiTime
    }

    override val viewModel: RxReviewViewModel get() {
        return reviewViewModel
    }

    /**
     * Shows the date or time picker. An existing BasePickerDialogFragment under the tag is reused;
     * otherwise a new picker targets this fragment with request code 122 for time or 121 for date,
     * and any exception is printed.
     */
    fun showPickerDialog(tag: String?, isTimePicker: Boolean) {
        try {
            var fragment = parentFragmentManager.findFragmentByTag(tag)
            val manager = parentFragmentManager
            val transaction = manager.beginTransaction()
            if (fragment == null || fragment !is BasePickerDialogFragment) {
                if (isTimePicker) {
                    val timePicker = TimePickerFragment()
                    fragment = timePicker
                    fragment.setTargetFragment(this, 122)
                    val calendar = getViewModel().pickupCalendar
                    timePickerCalendar = calendar
                    val hour = calendar.get(11)
                    // timePickerCalendar was just assigned, so the double-bang cannot fail here.
                    val minute = timePickerCalendar!!.get(12)
                    val dialog = timePicker.dialog
                    // A newly created picker usually has no dialog yet, so the hour and minute go
                    // into its calendar, which the picker uses when it builds the dialog.
                    if (dialog != null) {
                        (dialog as TimePickerDialog).updateTime(hour, minute)
                    } else {
                        val instance = Calendar.getInstance()
                        instance.set(11, hour)
                        instance.set(12, minute)
                        timePicker.calendar = instance
                    }
                } else {
                    fragment = DateRangePickerFragment()
                    fragment.setTargetFragment(this, 121)
                }
            }
            attachFragment(fragment, transaction)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Shows the screen's progress dialog while the review loads or a refill is sent. */
    private fun showLoading() = showProgressDialog()

    /** Hides the progress dialog. */
    private fun hideLoading() = dismissProgressDialog()

    /**
     * Keeps the pending-result flag for onCreate after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("KEY_WAITING_FOR_RESULT", waitingForResult)
        super.onSaveInstanceState(outState)
    }
}
