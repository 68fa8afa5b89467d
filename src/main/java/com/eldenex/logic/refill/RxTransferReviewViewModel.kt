/*
 * Backs the prescription transfer review screen with the same store and pickup-date flow as the
 * refill review, but it writes the chosen pickup into transferInput. refreshPickupDate either
 * redraws from the current pickupCalendar when the store is unchanged, or computes a new slot
 * locally for a newly chosen store and applies it on the main thread. validatePickupDate checks
 * pickupCalendar against the selected store. When the pharmacy is closed it moves the date forward
 * a day at a time for up to 14 days and publishes either a suggested date or a no-hours message.
 * The vals in the name block share the same LiveData objects.
 */
package com.eldenex.logic.refill

import app.account2.AccountManager
import android.location.Location
import android.os.Bundle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.lifecycle.MutableLiveData
import com.eldenex.android.R
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.pharmacy.model.TransferInput
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.home.LocationAccessViewModel
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import com.eldenex.logic.rest.service.RAMobileServices
import com.eldenex.logic.rest.service.RAService
import java.util.Calendar
import java.util.HashMap
import app.location.AddressProvider
import app.refill.PickupStoreManager
import app.refill.RxTransferStoreListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.pharmacy.rx.RxTransferShowStores
import android.content.Context
import app.store.list.StoreEntry
import app.analytics.bridge.AepEventForwarder
import app.email.DateFormats

class RxTransferReviewViewModel(val mobileServices: RAMobileServices, locationProvider: AddressProvider, val storeManager: PickupStoreManager, val analyticsTracker: AepEventForwarder, val accountManager: AccountManager, val service: RAService) : BaseViewModel() {
   val locationProvider: AddressProvider = locationProvider
   val noStoreSelected = MutableLiveData<Boolean>()
   @JvmField val loadingState = MutableLiveData<Boolean>()

   @JvmField val loading = loadingState
   val pickupDateText = MutableLiveData<String?>()
   val pickupTimeText = MutableLiveData<String?>()
   val showStores = MutableLiveData<RxTransferShowStores>()
   val storeLocatorEvent = MutableLiveData<Bundle?>()
   val locationAccessEvent = MutableLiveData<Bundle?>()
   val pharmacyHoursMessage = MutableLiveData<String?>()
   val adjustedPickupDate = MutableLiveData<Calendar?>()
   val statusText = MutableLiveData<String?>()
   val transferError = MutableLiveData<Throwable>()
   val storeLiveData = MutableLiveData<Store?>()
   val analyticsMap = MutableLiveData<HashMap<String, Any>?>()
   val pickupError = MutableLiveData<Throwable>()

   @JvmField var selectedStore: Store? = null
   @JvmField var transferInput: TransferInput? = null

   /**
    * The pickup date the screen shows; validatePickupDate advances this calendar in place.
    */
   @JvmField var pickupCalendar: Calendar = Calendar.getInstance()
   /**
    * Exposed again as serviceTokens; both names refer to the same array.
    */
   val dateBuffer = arrayOfNulls<String>(1)
   val pickupListener = RxTransferStoreListener(this)

   // The names the transfer review screen and its consumers use for the state above.
   val transferSuccess = statusText
   /**
    * transferSuccess and dateLabelText both return statusText.
    */
   val dateLabelText = statusText
   val invalidStoreMessage = pharmacyHoursMessage
   val storeCard = showStores
   val openStoreLocator = storeLocatorEvent
   val openLocationAccess = locationAccessEvent
   val suggestedPickup = adjustedPickupDate
   val transferFailure = transferError
   /**
    * transferFailure and errorEvents share transferError, and requestError and errors share
    * pickupError.
    */
   val errorEvents = transferError
   val requestError = pickupError
   val errors = pickupError
   val storeDetails = analyticsMap
   val analyticsEvents = analyticsMap
   val favoriteClicked = storeLiveData
   val storeEvents = storeLiveData
   val serviceTokens = dateBuffer
   /**
    * Returns tempCalendar, which validatePickupDate resets to pickupCalendar's time before any
    * adjustment.
    */
   val defaultPickupCalendar get() = tempCalendar

   fun refresh() = refreshPickupDate()
   val tempCalendar: Calendar

   init {
      tempCalendar = Calendar.getInstance()
   }

   /**
    * Builds a new entry for the current selectedStore each time, marked selected and visible but
    * not open.
    */
   fun buildFormState(): StoreEntry {
      val entry = StoreEntry()
      entry.isSelected = true
      entry.isVisible = true
      entry.store = selectedStore
      entry.isOpen = false
      return entry
   }

   fun requestLocation() {
      if (locationProvider.lastLocation.hasValue()) {
         val userLocation = locationProvider.lastLocation.value as Location?
         val extras = LocalStoreViewModel.LocatorExtras.createPickupBundle(userLocation?.latitude, userLocation?.longitude, null)
         storeLocatorEvent.setValue(extras)
      } else {
         val accessBundle = LocationAccessViewModel.SceneBundleFactory.sceneBundle(false)
         locationAccessEvent.setValue(accessBundle)
      }
   }

   fun refreshPickupDate() {
      val pickupHelper: RefillSlot
      val store = storeManager.getSelectedPickupStore()
      // transferInput must be set before a pickup store exists, because both non-empty branches
      // dereference it with !!.
      if (store == null) {
         noStoreSelected.setValue(true)
      } else if (selectedStore != null && selectedStore!!.storeNumber == store.storeNumber) {
         val pickupDateTimeForDisplay = DateFormats.formatCalendarIso(pickupCalendar)
         val expectedPickupTime = DateFormats.formatWeekdayDate(pickupCalendar)
         pickupDateText.setValue(expectedPickupTime)
         transferInput!!.notes = pickupDateTimeForDisplay
         transferInput!!.pharmacist = DateFormats.formatTime(pickupCalendar, DateFormats.DateFormatType.FOR_API)
         pickupTimeText.setValue(DateFormats.formatTime(pickupCalendar, DateFormats.DateFormatType.FOR_USER))
         val expectedPickupDate2 = pickupCalendar.time
         val storeEntry = buildFormState()
         storeEntry.isVisible = true
         val args = RxTransferShowStores(storeEntry, pickupListener)
         showStores.setValue(args)
      } else {
         // Unlike the refill review, there is no network call here; the slot is built locally from
         // the store and a time two hours from now.
         selectedStore = store
         pickupHelper = RefillSlot()
         val calendar = Calendar.getInstance()
         calendar.add(Calendar.HOUR_OF_DAY, 2)
         pickupHelper.update(store, calendar, pickupHelper.isRefillMode)
         val observeOn = Observable.just(pickupHelper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
         // Runs on the main thread, replaces pickupCalendar with the slot's calendar, and fails at
         // the !! if that calendar is null.
         observeOn.subscribe(object : Consumer<RefillSlot> {
            override fun accept(out: RefillSlot) {
               val pickupDate = out.selectedCalendar
               pickupCalendar = pickupDate!!
               val formattedDate = DateFormats.formatWeekdayDate(pickupDate)
               pickupDateText.setValue(formattedDate)
               pickupTimeText.setValue(out.selectedTime)
               transferInput!!.notes = out.selectedDate
               transferInput!!.pharmacist = out.selectedApiTime
               val expectedPickupDate = pickupCalendar.time
               val storeEntry = buildFormState()
               storeEntry.isVisible = true
               val args = RxTransferShowStores(storeEntry, pickupListener)
               showStores.setValue(args)
            }
         })
      }
   }

   fun validatePickupDate(context: Context): Boolean {
      val date = pickupCalendar.time
      // tempCalendar keeps the starting date as the anchor for the 14-day limit below.
      tempCalendar.setTime(date)
      // selectedStore must already be set, or the !! throws.
      var evaluationResult = RefillSlot.RefillSlotCalculator.computeValidity(selectedStore!!, pickupCalendar, false)
      val isValid = evaluationResult.isValid
      if (!isValid) {
         // Only the closed status starts the day-by-day search; any other invalid status just
         // publishes the slot's calendar for the current date.
         if (evaluationResult.status == PharmacyHours.HoursStatus.PHARMACY_IS_CLOSED) {
            evaluationResult = RefillSlot.RefillSlotCalculator.computeValidity(selectedStore!!, pickupCalendar, false)
            while (!evaluationResult.isValid) {
               // Each pass adds one day, keeps the time of day and mutates pickupCalendar in
               // place.
               pickupCalendar.add(Calendar.DATE, 1)
               evaluationResult = RefillSlot.RefillSlotCalculator.computeValidity(selectedStore!!, pickupCalendar, false)
               val endDate = Calendar.getInstance()
               endDate.setTime(tempCalendar.getTime())
               endDate.add(Calendar.DATE, 14)
               val startDate = pickupCalendar.time
               // Reaching the fourteenth day after the start stops the search, even if that day
               // would be valid, and leaves pickupCalendar moved forward 14 days.
               if (DateFormats.isSameDay(DateFormats.formatDateIso(startDate), DateFormats.formatCalendarIso(endDate))) {
                  pharmacyHoursMessage.setValue(context.resources.getString(R.string.no_pharmacy_hours_txt))
                  return isValid
               }
            }
            // An open day was found; its calendar is published as a suggestion, yet the method
            // still returns false.
            adjustedPickupDate.setValue(RefillSlot(selectedStore, pickupCalendar).selectedCalendar)
         } else {
            adjustedPickupDate.setValue(RefillSlot(selectedStore, pickupCalendar).selectedCalendar)
         }
      }
      // True only when the original date was valid, so any adjustment or failed search makes the
      // method return false.
      return isValid
   }
}
