/*
 * Runs the review step of a prescription transfer. It shows the pickup day, pickup time and chosen
 * store, lets the user change them, and sends the transfer request. It observes the view model's
 * LiveData streams to drive dialogs, snackbars and navigation, and it receives picker choices
 * through onDateSet and onTimeSet, which update the view model's pickupCalendar, its display text
 * and transferInput. The store locator and location access screens report back through fragment
 * results under the keys "103" and "102", which resultListener handles. submitTransfer copies
 * transferInput into a TTransferRxRequest and sends it with RxJava, with results delivered on the
 * main thread.
 */
package com.eldenex.android.refill

import app.ui.dialogs.PositiveButton
import analytics2.AnalyticsEvent
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.eldenex.android.R
import com.eldenex.android.RAApplication
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.pharmacy.model.Medicine
import com.eldenex.core.pharmacy.model.TransferInput
import com.eldenex.entity.request.TAddress
import com.eldenex.entity.request.TMedicineDetail
import com.eldenex.entity.request.TTransferRxRequest
import com.eldenex.entity.store.FavoriteStoreRequest
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import com.eldenex.logic.refill.RefillSlot
import com.eldenex.logic.refill.RxTransferReviewViewModel
import databinding.FragmentRxTransferReviewBinding
import androidx.fragment.app.DialogFragment
import app.dialog.DialogUtils.attachFragment
import app.dialog.DialogUtils.hideDialog
import app.dialog.DialogUtils.showAlertDialog
import deeplink.deepLinkRequest
import app.mapper.StoreDataMappers
import app.rewards.conversion.DateRangePickerFragment
import app.rewards.conversion.TimePickerFragment
import app.refill.rx.FavoriteResponseHandler
import app.refill.rx.InjectableRxTransferReviewFragment
import app.refill.rx.ReloadTransferReviewAction
import app.refill.rx.RxTransferReviewToStoreDetailsAction
import app.store.list.StoreEntry
import app.store.list.StoreListener
import app.pharmacy.rx.RxTransferShowStores
import app.localstore.StoreListAdapter
import util.eventsOf
import app.refill.FavoriteStoreFunction
import app.refill.PrintStackTraceConsumer
import app.refill.TransferConfirmationConsumer
import app.refill.TransferErrorConsumer
import app.refill.TransferRxFunction
import app.refill.TransferRxResponseMapper
import app.refill.TransferSessionConsumer
import app.core.ApiLevelFlags
import app.email.DateFormats
import app.email.StoreUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RxTransferReviewFragment : InjectableRxTransferReviewFragment<RxTransferReviewViewModel>(),
    TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener  {
    /**
     * Set in bindViews and cleared in onDestroyView. Most code reads it with safe calls, but the
     * storeCard observer uses binding!! and so requires that the view exists when a store card
     * arrives.
     */
    var binding: FragmentRxTransferReviewBinding? = null
    private var pendingSelection: StoreListener? = null
    /**
     * Taken from the shown store in the storeCard observer and flipped on each favoriteClicked
     * event. The flipped value decides whether the store number goes into the add list or the
     * remove list of the favourite request.
     */
    var isFavorite = false
    /**
     * True from navigating to the locator or location access screen until resultListener runs. It
     * is saved in onSaveInstanceState and restored in onCreate, so it survives recreation of the
     * fragment.
     */
    private var waitingForResult = false
    override val viewModel: RxTransferReviewViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_rx_transfer_review

    /**
     * Shared by both result keys that initViews registers. It clears the waiting flag first. For
     * "102" it checks a returned location first, then the store-number flag, and otherwise falls
     * back to the zip code, which may be null. A returned location wins over both other cases.
     */
    private val resultListener: (String, Bundle) -> Unit = { requestCode: String, data: Bundle ->
        waitingForResult = false
        if (requestCode == "102") {
            with(viewModel) {
                // The typed getParcelable overload is used on Tiramisu and later, the untyped one
                // on earlier levels. Either returns null when "DATA_LOCATION" is absent.
                val location = if (ApiLevelFlags.isTiramisuOrLater) {
                    data.getParcelable("DATA_LOCATION", Parcelable::class.java)
                } else {
                    data.getParcelable<Parcelable>("DATA_LOCATION")
                }
                if (location != null) {
                    requestLocation()
                } else if (data.getBoolean("DATA_IS_STORE_NUMBER")) {
                    // Setting openStoreLocator re-enters its observer in initViews, which
                    // navigates to the store graph under key "103". A location-access result can
                    // therefore chain straight into the store locator.
                    openStoreLocator.setValue(
                        LocalStoreViewModel.LocatorExtras.createStoreNumberBundle(
                            data.getString("DATA_STORE_NUMBER"),
                            true
                        )
                    )
                } else {
                    openStoreLocator.setValue(
                        LocalStoreViewModel.LocatorExtras.createPickupBundle(
                            null,
                            null,
                            data.getString("DATA_ZIP")
                        )
                    )
                }
            }
        } else if (requestCode == "103") {
            // The store locator has returned, so the view model reloads. onResume refreshes again
            // when the screen comes back.
            viewModel.refresh()
        }
    }

    /**
     * Hides any dialog still showing and wires the three click targets. The day and time rows open
     * pickers whose choices come back through onDateSet and onTimeSet.
     */
    override fun bindViews(view: View) {
        binding = FragmentRxTransferReviewBinding.bind(view)
        hideDialog(this)
        binding?.rxTransferButton?.setOnClickListener {
            submitTransfer()
        }

        binding?.rxLinearday?.setOnClickListener {
            showPickerDialog(DateRangePickerFragment.TAG, false)
        }

        binding?.rxLineartime?.setOnClickListener {
            showPickerDialog(TimePickerFragment.TAG, true)
        }
    }

    /**
     * Every observer is registered with the fragment as lifecycle owner rather than its view,
     * which is why most observers reach the views through safe calls on binding.
     */
    override fun initViews() {
        with(viewModel) {
            loading.observe(this@RxTransferReviewFragment) {
                if (it) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            }
            // The date and time text must be non-null, or the !! throws, and each must be long
            // enough for the substring slicing in showDate and showTime.
            pickupDateText.observe(this@RxTransferReviewFragment) {
                showDate(it!!)
            }
            pickupTimeText.observe(this@RxTransferReviewFragment) {
                showTime(it!!)
            }
            // The transfer button and the date-time row are hidden so the request cannot be sent
            // again. The dialog's only button records analytics and leaves for the pharmacy
            // screen.
            transferSuccess.observe(this@RxTransferReviewFragment) { message ->
                binding?.rxTransferButton?.visibility = View.GONE
                binding?.rxReviewDateTimeLayout?.visibility = View.GONE
                val alertDialog = Dialog(requireActivity())
                val dialogView: View =
                    requireActivity().layoutInflater.inflate(R.layout.eldenex_alert_with_ok_button, null)
                alertDialog.setContentView(dialogView)
                (dialogView.findViewById<View>(R.id.alert_message) as TextView).text =
                    getString(R.string.rx_transfer_success, message)
                (dialogView.findViewById<View>(R.id.alert_btn_positive) as Button).setOnClickListener {
                    trackAndExitToPharmacy(alertDialog)
                }
                alertDialog.show()
            }
            // Null messages are ignored. Confirming the alert runs ReloadTransferReviewAction on
            // this fragment.
            invalidStoreMessage.observe(this@RxTransferReviewFragment) { message ->
                if (message != null) {
                    showAlertDialog(
                        this@RxTransferReviewFragment,
                        R.string.rx_invalid_store_title,
                        message,
                        PositiveButton(android.R.string.ok, onClick = ReloadTransferReviewAction(this@RxTransferReviewFragment))
                    )
                }
            }
            // The payload is a pair of a store entry and a listener. The entry, its store and the
            // store's isFavorite must all be non-null, or the !! operators throw. The store gets
            // its holiday hours updated and becomes the selected store, the pickup store and the
            // app-wide current store.
            storeCard.observe(this@RxTransferReviewFragment) {
                val (arguments: StoreEntry?,
                    callback: StoreListener?) = it

                pendingSelection = callback
                val store = arguments!!.store!!
                with(viewModel) {
                    StoreUtils.updateStoreHolidayHours(store)
                    selectedStore = store
                    storeManager.selectPickupStore(store)
                    arguments.store = store
                }
                isFavorite = store.isFavorite!!
                // The adapter binds straight onto a view holder wrapping the included store card,
                // without a list.
                val adapter = StoreListAdapter(arguments, callback, null)
                adapter.bind(StoreListAdapter.StoreViewHolder(binding!!.rxCardStore.root))
                binding?.rxCardStore?.root?.visibility = View.VISIBLE
                RAApplication.currentStore = arguments.store
            }

            // The bundle is tagged with key 103, and the listener is registered under "103" before
            // navigating, so the locator's result reaches resultListener. A null bundle skips the
            // tag but still navigates.
            openStoreLocator.observe(this@RxTransferReviewFragment) {
                waitingForResult = true
                it?.putInt("fragmentRequestKey", 103)
                setFragmentResultListener("103", resultListener)
                findNavController().navigate(R.id.store_graph, it, null)
            }

            // Mirrors the locator flow under key 102. The optional bundle travels inside the
            // location access deep link.
            openLocationAccess.observe(this@RxTransferReviewFragment) {
                waitingForResult = true
                it?.putInt("fragmentRequestKey", 102)
                setFragmentResultListener("102", resultListener)
                findNavController().navigate(
                    this@RxTransferReviewFragment.deepLinkRequest(
                        R.string.dl_location_access,
                        it
                    )
                )
            }

            // The snackbar is shown only while a view exists. pickupCalendar is reset to the
            // default pickup time in both cases.
            suggestedPickup.observe(this@RxTransferReviewFragment) {
                if (view != null) {
                    val pickupSuggestion = getString(
                        R.string.rx_pickup_suggestion,
                        DateFormats.pickupDayFormat.format(it!!.time)
                    )
                    Snackbar.make(requireView(), pickupSuggestion, Snackbar.LENGTH_LONG).show()
                }
                viewModel.pickupCalendar.time = viewModel.defaultPickupCalendar.time
            }

            // Re-enables the button that submitTransfer disabled, so the user can try again.
            transferFailure.observe(this@RxTransferReviewFragment) {
                binding?.rxTransferButton?.isEnabled = true
            }

            storeDetails.observe(this@RxTransferReviewFragment) {
                // The tablet flag is set before navigating to store details.
                // The details payload must hold these three keys with these types, or the casts
                // throw.
                findNavController().navigate(
                    RxTransferReviewToStoreDetailsAction(
                        it!!["arguments_store_number"] as Int,
                        it["arguments_change_pickup"] as Boolean,
                        it["arguments_store"] as Store?
                    )
                )
            }

            // A null store still flips the flag but sends an empty list. The first entry of
            // serviceTokens is used, so that list must not be empty. The session is fetched on the
            // io scheduler, flat-mapped into the favourite update, and handed to
            // FavoriteResponseHandler on the main thread.
            favoriteClicked.observe(this@RxTransferReviewFragment) {
                val s = it

                isFavorite = !isFavorite
                var updateFavorites: FavoriteStoreRequest = FavoriteStoreRequest()
                var storeNumbers: ArrayList<Int> = arrayListOf()
                if (s != null) {
                    storeNumbers.add(s.storeNumber)
                }

                if (isFavorite) {
                    updateFavorites.add = storeNumbers
                } else {
                    updateFavorites.remove = storeNumbers
                }

                val model = viewModel
                updateFavorites.serviceToken = model.serviceTokens[0]
                model.accountManager.getStandardSession()
                    ?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    ?.flatMap(FavoriteStoreFunction(model, updateFavorites))
                    ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    ?.subscribe(FavoriteResponseHandler(this@RxTransferReviewFragment, s))
            }

            // Every request error is passed to showError with its second argument set to true.
            requestError.observe(this@RxTransferReviewFragment) {
                showError(it, true)
            }
        }
    }

    /**
     * transferInput is restored from the saved bundle only when the view model has none, so a
     * retained view model keeps its own input. The standard session then goes to
     * TransferSessionConsumer on the main thread, and failures are only printed.
     */
    override fun onInitialize(savedInstanceState: Bundle?) {
        with(viewModel) {
            if (transferInput == null) {
                transferInput = if (ApiLevelFlags.isTiramisuOrLater) {
                    savedInstanceState?.getParcelable("TRANSFER_DATA", TransferInput::class.java)
                } else {
                    savedInstanceState?.getParcelable<TransferInput>("TRANSFER_DATA")
                }
            }
            accountManager.getStandardSession()
                ?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe(
                    TransferSessionConsumer(this),
                    PrintStackTraceConsumer
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // The flag defaults to false when the key is missing.
            waitingForResult = it.getBoolean("KEY_WAITING_FOR_RESULT")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so any dialog left open is hidden and the view model
        // reloads, including after the picker dialogs close.
        hideDialog(this)
        viewModel.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The flag is written before super so it is part of the state the fragment saves.
        outState.putBoolean("KEY_WAITING_FOR_RESULT", waitingForResult)
        super.onSaveInstanceState(outState)
    }

    /**
     * The picked hour and minute are applied to a copy of pickupCalendar, and the copy replaces
     * it. Because also returns the same instance, the later minute rounding changes both
     * pickupTime and pickupCalendar, since roundUpToQuarterHour reads pickupCalendar after it has
     * been replaced. The user text and the API text are both formatted from that rounded value,
     * and the API text is stored without colons in transferInput.pharmacist, so "10:15" becomes
     * "1015".
     */
    override fun onTimeSet(timePicker: TimePicker, hourOfDay: Int, minute: Int) {
        with(viewModel) {
            val pickupTime = Calendar.getInstance(Locale.US).apply {
                time = pickupCalendar.time

                set(Calendar.HOUR_OF_DAY, hourOfDay)
                set(Calendar.MINUTE, minute)
            }.also {
                pickupCalendar = it
            }.apply {
                set(
                    Calendar.MINUTE,
                    RefillSlot.RefillSlotCalculator.roundUpToQuarterHour(pickupCalendar)
                )
            }
            pickupTimeText.setValue(
                DateFormats.formatTime(pickupTime, DateFormats.DateFormatType.FOR_USER)
            )
            transferInput!!.pharmacist =
                DateFormats.formatTime(pickupTime, DateFormats.DateFormatType.FOR_API).replace(":", "")
        }
    }

    // Expects the day text at 0..3, then 4..7 and 8..11
    private fun showDate(date: String) {
        // The string must be at least 11 characters or substring throws. Characters 3 and 7 are
        // skipped as separators. For "ABC DEF GHI", rxDay shows ABC, rxMnth shows GHI and rxYr
        // shows DEF. Showing a date also reveals the row and enables the transfer button.
        val dayPart = date.substring(0, 3)
        val middlePart = date.substring(4, 7)
        val lastPart = date.substring(8, 11)
        binding?.rxDay?.text = dayPart
        binding?.rxMnth?.text = lastPart
        binding?.rxYr?.text = middlePart.trim { it <= ' ' }
        binding?.rxReviewDateTimeLayout?.visibility = View.VISIBLE
        binding?.rxTransferButton?.isEnabled = true
    }

    // Expects the time text as hours at 0..2, minutes at 3..5 and the period at 6..8
    private fun showTime(time: String) {
        // The string must be at least 8 characters. Positions 2 and 5 are skipped, so "09:15 PM"
        // shows "09", "15" and "PM". This also reveals the row and enables the button.
        val hours = time.substring(0, 2)
        val minutes = time.substring(3, 5)
        val zone = time.substring(6, 8)
        binding?.rxHrs?.text = hours
        binding?.rxMns?.text = minutes
        binding?.rxZone?.text = zone
        binding?.rxReviewDateTimeLayout?.visibility = View.VISIBLE
        binding?.rxTransferButton?.isEnabled = true
    }

    /**
     * An existing DialogFragment found under the tag is reused as it is. Otherwise a new picker is
     * created with this fragment as its target and REQUEST_TIME or REQUEST_DATE as the request
     * code. Any exception during lookup or attach is printed and not rethrown.
     */
    fun showPickerDialog(tag: String, isTimePicker: Boolean) {
        try {
            var frag: Fragment? = parentFragmentManager.findFragmentByTag(tag)
            val ft = parentFragmentManager.beginTransaction()
            if (frag == null || frag !is DialogFragment) {
                if (isTimePicker) {
                    frag = TimePickerFragment()
                    frag.setTargetFragment(this, REQUEST_TIME)
                } else {
                    frag = DateRangePickerFragment()
                    frag.setTargetFragment(this, REQUEST_DATE)
                }
            }
            attachFragment(this, frag, ft)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The picker's month is zero-based. It goes into Calendar.MONTH unchanged but into formatDate
     * as month + 1, so month 2 becomes 3. pickupCalendar keeps its time of day. The weekday text
     * is built from a separate default-locale calendar.
     */
    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        with(viewModel) {
            Calendar.getInstance(Locale.US).apply {
                time = pickupCalendar.time

                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
            }.also {
                pickupCalendar = it
            }

            val transferDay = DateFormats.formatDate(year, month + 1, dayOfMonth)
            val daysText: String = DateFormats.formatWeekdayDate(
                Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
            )
            // submitTransfer later parses this text with pickupDateFormat, so formatDate's output
            // must match that pattern. A mismatch only prints a ParseException and leaves the
            // pickup fields unset.
            transferInput!!.notes = transferDay
            pickupDateText.setValue(daysText)
            // Re-posting the store card re-runs the storeCard observer with a fresh form state,
            // which reselects and redraws the store.
            storeCard.setValue(RxTransferShowStores(buildFormState(), pickupListener))
        }
    }

    fun trackAndExitToPharmacy(alertDialog: Dialog) {
        // The event list, the page name and both variables are sent as one AnalyticsEvent before
        // leaving.
        val events = eventsOf("event60")
        viewModel.analyticsTracker.sendEvent(
            AnalyticsEvent(
                "app:pharmacy:transferrx",
                hashMapOf("eVar1" to "app:pharmacy:transferrx", "eVar2" to "app"),
                events
            )
        )
        // The dialog is dismissed before navigating so it does not outlive this screen.
        alertDialog.dismiss()
        findNavController().navigate(R.id.action_RxTransferReviewFragment_to_PharmacyFragment, null, null)
    }

    /**
     * Nothing happens unless the pickup date validates. The button is then disabled until a
     * transferFailure event enables it again. transferInput must be non-null at this point.
     */
    fun submitTransfer() {
        hideDialog(this)
        with(viewModel) {
            if (validatePickupDate(requireActivity())) {
                binding?.rxTransferButton?.isEnabled = false
                if (validatePickupDate(requireActivity())) {
                    val input = transferInput!!
                    val request = TTransferRxRequest()
                    val address = TAddress()
                    address.city = input.city
                    if (input.state == "") {
                        address.state = ""
                    } else {
                        // The state code is the two letters after the opening parenthesis
                        val state = input.state
                        // For a state like "Ohio (OH)" the index is 5, and substring(6, 8) gives
                        // "OH". With no "(", indexOf returns -1 and the first two characters are
                        // taken. The text must have two characters after the parenthesis, and a
                        // null state throws at the !!.
                        val index = state?.indexOf("(")!!
                        address.state = state!!.substring(index + 1, index + 3)
                    }
                    address.street = input.address
                    address.zipcode = input.zipCode
                    request.streetAddress1 = address.street
                    request.city = address.city
                    request.state = address.state
                    request.zipCodePrefix = address.zipcode
                    // splitPhoneNumber must return at least three parts, in the order area code,
                    // first three digits, last four digits, or the indexing throws.
                    val phoneParts = StoreDataMappers.splitPhoneNumber(input.phoneNumber)
                    request.areaCode = phoneParts[0]
                    request.phoneFirstThree = phoneParts[1]
                    request.phoneLastFour = phoneParts[2]
                    // Calendar months are zero-based, so 1 is added. A birth date that fails to
                    // parse is printed, and all three birth fields stay unset.
                    try {
                        val birthDate = input.dateOfBirth
                        if (birthDate != null) {
                            val date = DateFormats.birthDateFormat.parse(birthDate)
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            request.dateOfBirthDay = calendar.get(Calendar.DAY_OF_MONTH).toString()
                            request.dateOfBirthMonth = (calendar.get(Calendar.MONTH) + 1).toString()
                            request.dateOfBirthYear = calendar.get(Calendar.YEAR).toString()
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    try {
                        // A null notes value throws here, and that error is not a ParseException,
                        // so it is not caught. Day 7 of month 3 gives pickUpDay "7" and
                        // pickUpMonthAndYear "03$" followed by the four-digit year. pickUpTime is
                        // set only when the parse succeeds.
                        val pickupDate = input.notes!!
                        val date = DateFormats.pickupDateFormat.parse(pickupDate)
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        request.pickUpDay = calendar.get(Calendar.DAY_OF_MONTH).toString()
                        request.pickUpMonthAndYear = SimpleDateFormat("MM\$yyyy", Locale.US).format(calendar.time)
                        request.pickUpTime = input.pharmacist
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    request.emailAddress = input.patientName
                    request.firstName = input.fromStoreId
                    request.lastName = input.toStoreId
                    request.pharmacyName = input.prescriptionNumber
                    val pharmacyPhoneParts = StoreDataMappers.splitPhoneNumber(input.requestDate)
                    request.pharmacyPhoneAreaCode = pharmacyPhoneParts[0]
                    request.pharmacyPhoneFirstThree = pharmacyPhoneParts[1]
                    request.pharmacyPhoneLastFour = pharmacyPhoneParts[2]
                    request.storeNumber = input.status
                    // An expedited transfer is marked as transferring all prescriptions, so no
                    // medicine details are collected.
                    request.transferAllPrescriptions = if (input.isExpedited) "Y" else "N"
                    val details = ArrayList<TMedicineDetail>()
                    if (!input.isExpedited) {
                        input.medicines?.forEach { medicine: Medicine ->
                            val detail = TMedicineDetail()
                            detail.rxName = medicine.name
                            detail.rxNumber = medicine.dosage
                            details.add(detail)
                        }
                    }
                    // Medicines fill the numbered slots in list order. Any entry past the ninth
                    // falls into the empty else branch and is not sent.
                    if (details.isNotEmpty()) {
                        // The request holds at most nine prescriptions
                        details.forEachIndexed { index, detail ->
                            when (index) {
                                0 -> {
                                    request.medicationNameOne = detail.rxName
                                    request.prescriptionNumberOne = detail.rxNumber
                                }
                                1 -> {
                                    request.medicationNameTwo = detail.rxName
                                    request.prescriptionNumberTwo = detail.rxNumber
                                }
                                2 -> {
                                    request.medicationNameThree = detail.rxName
                                    request.prescriptionNumberThree = detail.rxNumber
                                }
                                3 -> {
                                    request.medicationNameFour = detail.rxName
                                    request.prescriptionNumberFour = detail.rxNumber
                                }
                                4 -> {
                                    request.medicationNameFive = detail.rxName
                                    request.prescriptionNumberFive = detail.rxNumber
                                }
                                5 -> {
                                    request.medicationNameSix = detail.rxName
                                    request.prescriptionNumberSix = detail.rxNumber
                                }
                                6 -> {
                                    request.medicationNameSeven = detail.rxName
                                    request.prescriptionNumberSeven = detail.rxNumber
                                }
                                7 -> {
                                    request.medicationNameEight = detail.rxName
                                    request.prescriptionNumberEight = detail.rxNumber
                                }
                                8 -> {
                                    request.medicationNameNine = detail.rxName
                                    request.prescriptionNumberNine = detail.rxNumber
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    // The request is sent from the io scheduler through TransferRxFunction, and
                    // TransferRxResponseMapper converts the reply. Setting loading to true shows
                    // the progress dialog through its observer. The confirmation consumer or the
                    // error consumer then runs on the main thread.
                    val requestObservable = io.reactivex.rxjava3.core.Observable.just(request)
                    val io = io.reactivex.rxjava3.schedulers.Schedulers.io()
                    val transfer = requestObservable.subscribeOn(io).flatMap(TransferRxFunction(this))
                    loading.setValue(true)
                    transfer.flatMap(TransferRxResponseMapper)
                        .subscribeOn(io)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            TransferConfirmationConsumer(this),
                            TransferErrorConsumer(this)
                        )
                }
            }
        }

    }

    /**
     * REQUEST_DATE and REQUEST_TIME are private and are only passed as target request codes when
     * showPickerDialog creates a picker.
     */
    companion object {
        /** Read by the click hosts when their case for this screen runs (class initialisation; the value is not used). */
        const val REQUEST_CODE = 0

        private const val REQUEST_DATE = 121
        private const val REQUEST_TIME = 122
    }
}
