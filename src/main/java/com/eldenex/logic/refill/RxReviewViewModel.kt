/*
 * Backs the refill review screen: it tracks the chosen pickup store, the pickup calendar and the
 * refill data, and publishes screen state through MutableLiveData. fetchPickupDate is the main
 * path. It compares the store held by PickupStoreManager with selectedStore and either redraws
 * from the current pickupCalendar or fetches that store's default pickup time over the network. It
 * then hands the result through DefaultTimeConsumer to PickupHelperConsumer on the main thread.
 * requestLocation routes to the store locator or to location access, and the companion's
 * onRefillComplete logs the completed form and emits either a receipt bundle or an empty-result
 * error. Most vals in the name block are extra names for the same LiveData objects, not copies.
 */
package com.eldenex.logic.refill

import app.account2.AccountManager
import analytics2.AnalyticsEvent
import app.analytics.bridge.invokeWith
import app.logging.EventSink
import android.location.Location
import android.os.Bundle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.lifecycle.MutableLiveData
import app.pharmacy.care.UpdateCareOpportunityAction
import crash.CrashLogger
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.core.refill.RefillData
import com.eldenex.core.refill.RefillStatus
import com.eldenex.entity.request.RefillPrescription
import com.eldenex.entity.store.TStoreData
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.home.LocationAccessViewModel
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import com.eldenex.logic.rest.service.RAMobileServices
import com.eldenex.logic.rest.service.RAService
import featureflag.FeatureFlagSource
import app.auth.interactor.MultiActionInteractor
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import app.location.AddressProvider
import refill.PharmacyAnalyticsData
import app.refill.PickupHelperConsumer
import app.refill.PickupStoreManager
import app.refill.RefillMarker
import app.refill.RxReviewStoreListener
import app.refill.StoreDataMapper
import app.preferences.PreferenceManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.pharmacy.rx.RxReviewShowHistory
import app.pharmacy.rx.RxReviewShowStores
import pharmacy.rx.RxPrescriptionRepository
import app.store.list.MapLocation
import app.store.list.StoreEntry
import toolbar.MessageStore
import app.analytics.bridge.AepEventForwarder
import util.eventsOf
import app.email.DateFormats

class RxReviewViewModel(val mobileServices: RAMobileServices, val mainScheduler: Scheduler, locationProvider: AddressProvider, val storeManager: PickupStoreManager, val featureStore: PreferenceManager, val rxDataManager: RxPrescriptionRepository, val accountManager: AccountManager, val aepAnalytics: EventSink, val service: RAService, val toolbarStatusStream: MessageStore, val trackingHelper: AepEventForwarder, featureFlags: FeatureFlagSource, val webHelper: MultiActionInteractor, val featureStore2: UpdateCareOpportunityAction?) : BaseViewModel() {
   class Args {
      companion object {
         fun createArguments(data: RefillData?, sceneIndex: Int, isPhaLoginRequired: Boolean, refillMode: String): Bundle {
            val args = Bundle()
            args.putParcelable("REFILL_DATA", data)
            args.putInt("SCENE_INDEX", sceneIndex)
            args.putBoolean("PHARMACY_LOGIN_REQD", isPhaLoginRequired)
            args.putString("refill_type", refillMode)
            return args
         }
      }
   }

   val locationProvider: AddressProvider = locationProvider
   val locationAccessEvent = MutableLiveData<Bundle>()
   val analyticsMap = MutableLiveData<HashMap<String, Any>>()
   val mapLocation = MutableLiveData<MapLocation?>()
   val statusText = MutableLiveData<String?>()
   val storeLiveData = MutableLiveData<Store?>()
   val indexEvent = MutableLiveData<Int>()

   @JvmField val noStoreSelected = MutableLiveData<Boolean>()

   @JvmField val loadingState = MutableLiveData<Boolean>()

   @JvmField
   val loading = loadingState
   val pickupDateText = MutableLiveData<String?>()
   val pickupTimeText = MutableLiveData<String?>()
   val showStores = MutableLiveData<RxReviewShowStores>()
   val storeLocatorEvent = MutableLiveData<Bundle?>()
   val showHistory = MutableLiveData<RxReviewShowHistory?>()
   val infoMessage = MutableLiveData<String?>()
   val refillError = MutableLiveData<Throwable?>()
   val receiptEvent = MutableLiveData<Bundle>()
   val selectedPickupDate = MutableLiveData<Calendar?>()
   val pickupError = MutableLiveData<Throwable>()
   val adjustedPickupDate = MutableLiveData<Calendar?>()

   /**
    * The flag is read once, when the view model is built.
    */
   @JvmField val acrEnrollmentFlag = featureFlags(FeatureFlag.ENABLE_ACR_SCRIPT_LEVEL_ENROLLMENT)

   @JvmField var refillData: RefillData? = null

   @JvmField var rxHistories: List<ElviVio>? = null
   val elviVioDelegate = RefillMarker()
   @JvmField var selectedStore: Store? = null

   @JvmField var selectedIndex = 0

   @JvmField var prescriptions: List<RefillPrescription>? = null

   @JvmField var selectedDate: String? = null
   /**
    * A single-slot array; serviceToken and pickupArgs both point to this same array.
    */
   val dateBuffer = arrayOfNulls<String>(1)

   /**
    * Starts at construction time; the same-store branch of fetchPickupDate formats whatever this
    * calendar holds at that moment.
    */
   @JvmField var pickupCalendar: Calendar = Calendar.getInstance()

   /**
    * The listener gets this view model and is attached to every RxReviewShowStores this class
    * emits.
    */
   val refillDelegate = RxReviewStoreListener(this)
   /**
    * Assigned in init to the construction time and exposed as originalPickupCalendar.
    */
   val todayCalendar: Calendar

   @JvmField val riteCareFlag = featureFlags(FeatureFlag.RITE_CARE)

   @JvmField var pickupAdjusted = false

   // The names the review screen and its consumers use for the state above.
   val bundleEvents = locationAccessEvent
   val hashMapEvents = analyticsMap
   val pharmacyEvents = mapLocation
   val storeNumberEvents = statusText
   val storeEvents = storeLiveData
   val integerEvents = indexEvent
   val booleanEvents = noStoreSelected
   val booleanEvents2 = loadingState
   /**
    * booleanEvents2, refillInProgress and loading are all loadingState, so one write reaches every
    * observer of any of them.
    */
   val refillInProgress = loadingState
   val stringEvents = pickupDateText
   val dateLabelText = pickupTimeText
   val pickupEvents = showStores
   val lastUpdatedEvents = storeLocatorEvent
   val elviVioEvents = showHistory
   /**
    * elviVioEvents and formEvents both return showHistory.
    */
   val formEvents = showHistory
   val errorEvents = infoMessage
   val errorEvents2 = refillError
   val refillSuccessEvents = receiptEvent
   val pickupDateEvents = selectedPickupDate
   val pickupDateEvents2 = adjustedPickupDate
   val refillErrorEvents = pickupError
   val serviceToken = dateBuffer
   val pickupArgs = dateBuffer
   /**
    * The getter returns the todayCalendar object itself, so a caller that mutates it changes
    * todayCalendar.
    */
   val originalPickupCalendar get() = todayCalendar
   val observeScheduler get() = mainScheduler
   val updateCareOpportunityAction get() = featureStore2
   /**
    * store reads and writes go straight through to selectedStore, and refillPrescriptions does the
    * same for prescriptions.
    */
   var store by this::selectedStore
   var refillPrescriptions by this::prescriptions
   var refillType: String? = null
   var isUserPrimary = false

   fun getStoreEntry() = buildFormState()

   fun searchByCurrentLocation() = requestLocation()

   fun suggestPickupTime(reminderSetting: Boolean) = publishPickupDate(reminderSetting)

   init {
      // Created and discarded, never kept in a field
      MutableLiveData<Any>()
      todayCalendar = Calendar.getInstance()
   }

   /**
    * Each call builds a new entry for the current selectedStore, which may be null, marked
    * selected and visible but not open.
    */
   fun buildFormState(): StoreEntry {
      val entry = StoreEntry()
      entry.isSelected = true
      entry.store = selectedStore
      entry.isVisible = true
      entry.isOpen = false
      return entry
   }

   fun requestLocation() {
      // With a known last location the store locator opens at its coordinates; otherwise the
      // location access scene is requested instead.
      if (locationProvider.lastLocation.hasValue()) {
         val location = locationProvider.lastLocation.value as Location?
         val locatorBundle = LocalStoreViewModel.LocatorExtras.createLocationBundle(location?.latitude, location?.longitude, null, true)
         storeLocatorEvent.setValue(locatorBundle)
      } else {
         val bundle = LocationAccessViewModel.SceneBundleFactory.sceneBundle(true)
         locationAccessEvent.setValue(bundle)
      }
   }

   fun selectOption(s: String?) {
      // The same change-date event is logged on every call, whatever the argument.
      val criteria = AnalyticsEvent("app:change date arrows", eventsMap = eventsOf("event136"))
      aepAnalytics.log(criteria)
   }

   fun fetchPickupDate() {
      // Three cases: no pickup store sets noStoreSelected, the same store as before redraws
      // locally, and a different store triggers a fetch.
      val store = storeManager.getSelectedPickupStore()
      if (store == null) {
         noStoreSelected.setValue(true)
      } else if (selectedStore != null && selectedStore!!.storeNumber == store.storeNumber) {
         val pickupDateTimeForDisplay = DateFormats.formatCalendarIso(pickupCalendar)
         val expectedPickupTime = DateFormats.formatWeekdayDate(pickupCalendar)
         pickupDateText.setValue(expectedPickupTime)
         // refillData is optional here; when present it receives the ISO date and the API-format
         // time.
         if (refillData != null) {
            refillData!!.pharmacyAddress = (pickupDateTimeForDisplay)
            refillData!!.orderId = (DateFormats.formatTime(pickupCalendar, DateFormats.DateFormatType.FOR_API))
         }
         pickupTimeText.setValue(DateFormats.formatTime(pickupCalendar, DateFormats.DateFormatType.FOR_USER))
         val expectedPickupDate = pickupCalendar.time
         val storeEntry = buildFormState()
         storeEntry.isVisible = true
         val args = RxReviewShowStores(storeEntry, refillDelegate)
         showStores.setValue(args)
      } else {
         // selectedStore is set before the request returns, so a call made while the request is
         // running takes the same-store branch.
         selectedStore = store
         val storeNumber = store.storeNumber
         storeNumber.toString()
         val storeNumberText = storeNumber.toString()
         // The later observeOn(mainScheduler) decides which thread runs DefaultTimeConsumer.
         // Errors go to the shared ErrorLogger instead of crashing the stream.
         // They also clear the store choice, so a retry fetches again, and show through pickupError.
         storeManager.signupService.getPickupDateDefaultTime(storeNumberText).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(StoreDataMapper.instance).subscribeOn(Schedulers.io()).observeOn(mainScheduler).subscribe(DefaultTimeConsumer(storeNumber, this), Consumer<Throwable> { throwable ->
            ErrorLogger.instance.accept(throwable)
            // The identity check clears the choice only if no other store has been selected since
            // this request started.
            if (selectedStore === store) {
               selectedStore = null
            }
            pickupError.setValue(throwable)
         })
      }
   }

   /**
    * Reads the map entry keyed by the store number as text; a missing map, key or defaultTime
    * fails the !! and, in an RxJava lambda subscriber, goes to the error consumer.
    */
   class DefaultTimeConsumer(val storeNumber: Int, val viewModel: RxReviewViewModel) : Consumer<TStoreData> {
      override fun accept(tStoreData: TStoreData) {
         val data = tStoreData.data
         val tStoreNumbers = data?.get(storeNumber.toString())
         val pickupDateStr = tStoreNumbers?.defaultTime!!
         val store = viewModel.selectedStore
         val pickupHelper = RefillSlot()
         pickupHelper.rawDateTime = pickupDateStr
         val calendar = Calendar.getInstance()
         // The calendar passed on is now plus two hours; a call at 10:15 passes 12:15.
         calendar.add(Calendar.HOUR_OF_DAY, 2)
         // If the store choice was cleared in the meantime, update is skipped but the helper is
         // still emitted.
         if (store != null) {
            pickupHelper.update(store, calendar, pickupHelper.isRefillMode)
         }
         val observeOn = Observable.just(pickupHelper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
         observeOn.subscribe(PickupHelperConsumer(viewModel))
      }
   }

   class ErrorLogger : Consumer<Throwable> {
      override fun accept(throwable: Throwable) {
         // Failures are logged under the fixed key "get_pickup_date_default_time"; the shared
         // instance keeps no state.
         CrashLogger.logError("get_pickup_date_default_time", throwable)
         throwable.toString()
      }

      companion object {
         @JvmField val instance = ErrorLogger()
      }
   }

   fun publishPickupDate(reminderSetting: Boolean) {
      // A true flag sends the slot's calendar to selectedPickupDate, and a false flag sends it to
      // adjustedPickupDate.
      val helper = RefillSlot(selectedStore, pickupCalendar)
      if (reminderSetting) {
         selectedPickupDate.setValue(helper.selectedCalendar)
      } else {
         adjustedPickupDate.setValue(helper.selectedCalendar)
      }
   }

   companion object {
      @JvmStatic
      fun onRefillComplete(viewModel: RxReviewViewModel, buttonAction: String, isSuccess: Int, refillStatuses: ArrayList<RefillStatus>, refillConfirmNum: String, primaryRefills: Int, dependentRefills: Int) {

         // If this is from Refill Manually, send PharmacyAnalyticsData without primary/dependent refill counts.

         val pharmacyAnalyticsData = if (buttonAction == "app:form:refill-manually") {
            // The first argument counts statuses that are available and have no pickup date; with
            // three statuses, two available and one of those already dated, it is 1.
            PharmacyAnalyticsData(refillStatuses.filter { it.isAvailable && it.pickupDate == null }.size, isSuccess, refillConfirmNum, 0, 0, buttonAction)
         } else {
            PharmacyAnalyticsData(refillStatuses.filter { it.isAvailable && it.pickupDate == null }.size, isSuccess, refillConfirmNum, primaryRefills, dependentRefills, buttonAction)
         }

         // Send analytics event
         val criteria = AnalyticsEvent("formcomplete",
            hashMapOf(
               "eVar4" to pharmacyAnalyticsData.formName,
               "eVar79" to "refill prescription",
               "eVar55" to pharmacyAnalyticsData.storeNumber
            ),
            hashMapOf(
               "event3" to 1,
               "event167" to pharmacyAnalyticsData.successfulRefillSubmitted.toString(),
               "event233" to pharmacyAnalyticsData.totalRefillsSubmitted.toString(),
               "event238" to pharmacyAnalyticsData.primaryRefills.toString(),
               "event239" to pharmacyAnalyticsData.dependentRefills.toString()
            )
         )

         // This event goes through trackingHelper rather than aepAnalytics.
         viewModel.trackingHelper.invokeWith(criteria)

         // Open the receipt when there are statuses, otherwise report an empty result
         if (refillStatuses.size > 0) {
            refillStatuses[0]
            // The receipt bundle also carries the view model's prescriptions, which may be null.
            viewModel.receiptEvent.setValue(RxReceiptViewModel.Args.createArguments(refillStatuses, viewModel.prescriptions))
         } else {
            // A null error value stands for an empty result, so observers of refillError must
            // accept null.
            viewModel.refillError.setValue(null)
         }
      }
   }
}
