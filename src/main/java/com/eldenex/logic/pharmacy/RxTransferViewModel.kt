/*
 * Holds the state of a prescription transfer screen and turns its actions into bundles posted on
 * LiveData for the view to act on. Callers fill in the chosen store and the selected medicines
 * before calling submitTransfer. Without a store, submitTransfer sends the user to pick one
 * instead of submitting. The address provider's last known location decides between a
 * store-locator bundle and a location-access bundle. Subscriptions added to disposables end when
 * the ViewModel is cleared.
 */
package com.eldenex.logic.pharmacy

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.analytics.bridge.AepEventForwarder
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.pharmacy.model.Medicine
import com.eldenex.core.pharmacy.model.TransferInput
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.home.LocationAccessViewModel
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import com.eldenex.logic.rest.service.RAMobileServices
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.core.EventRelay
import app.location.AddressProvider
import com.eldenex.logic.NavigationTarget
import pharmacy.rx.LinkedAccountRemovalListener
import app.pharmacy.rx.PrescriptionData2
import app.pharmacy.rx.RxAddPrescription
import app.refill.PickupStoreManager
import toolbar.MessageStore

/**
 * ViewModel for RX Transfer feature.
 */
class RxTransferViewModel(
    locationProvider: AddressProvider,
    val storeManager: PickupStoreManager,
    val mobileServices: RAMobileServices,
    globalEvents: EventRelay<NavigationTarget>,
    val toolbarStatusStream: MessageStore,
    val analyticsTracker: AepEventForwarder,
) : BaseViewModel() {

    val locationProvider: AddressProvider = locationProvider

    var selectedStore: Store? = null
    var medicines: ArrayList<Medicine>? = null
    /**
     * Its insertion order sets the order of medicines in the submitted transfer. A key added twice
     * keeps its first position but takes the new data.
     */
    val selectedMedicines = LinkedHashMap<String, PrescriptionData2>()
    /**
     * Disposed in onCleared; after that, RxJava disposes anything added to it at once.
     */
    val disposables = CompositeDisposable()

    // Carries the TRANSFER_DATA bundle built in submitTransfer.
    val transferDataLiveData = MutableLiveData<Bundle>()

    val locationBundleLiveData = MutableLiveData<Bundle>()
    val locationAccessLiveData = MutableLiveData<Bundle>()
    val sceneIndexLiveData = MutableLiveData<Int>()

    val navigationLiveData = MutableLiveData<Bundle>()

    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * The same instance as loadingLiveData, so a value posted through either name reaches
     * observers of both.
     */
    val loadingState get() = loadingLiveData

    val errorLiveData = MutableLiveData<Throwable>()

    val successLiveData = MutableLiveData<Boolean>()

    val resultLiveData = MutableLiveData<RxAddPrescription?>()

    val enabledLiveData = MutableLiveData<Boolean>()

    val messageLiveData = MutableLiveData<ArrayList<String>?>()
    /**
     * The same instance as messageLiveData, not a copy.
     */
    val errorMessagesLiveData = messageLiveData

    val fatalErrorLiveData = MutableLiveData<Throwable?>()
    // Alias of fatalErrorLiveData.
    val fatalErrorState get() = fatalErrorLiveData

    val observer = LinkedAccountRemovalListener(this)

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Emits either the store-locator location bundle or the location-permission
     * bundle depending on whether a last-known location is available.
     */
    fun showLocationBasedStores() {
        // Checking hasValue first separates "no location yet" from a held location. The
        // coordinates are read with safe calls, so a held null still yields a locator bundle, with
        // null latitude and longitude.
        if (locationProvider.lastLocation.hasValue()) {
            val location = locationProvider.lastLocation.value
            val locationBundle = LocalStoreViewModel.LocatorExtras.createLocationBundle(
                location?.latitude, location?.longitude, null, true
            )
            locationBundleLiveData.setValue(locationBundle)
        } else {
            val locationAccessBundle = Bundle()
            // Built by hand here, while submitTransfer gets its location-access bundle from
            // SceneBundleFactory.
            locationAccessBundle.putInt("SCENE_INDEX", 18)
            locationAccessBundle.putBoolean("REQUEST_LOCATION", true)
            locationAccessLiveData.setValue(locationAccessBundle)
        }
    }

    /**
     * Without a selected store, clears the pickup store and asks for a store or
     * for location access. Otherwise packages [transferData] with the store number
     * and, unless expedited, the medication list into a bundle on [transferDataLiveData].
     */
    fun submitTransfer(transferData: TransferInput) {
        val selectedStore = selectedStore
        if (selectedStore == null) {
            // Clears the manager's pickup store, then posts exactly one bundle. This mirrors
            // showLocationBasedStores, but uses the pickup form of the locator bundle.
            storeManager.clearPickupStore()
            if (locationProvider.lastLocation.hasValue()) {
                val location = locationProvider.lastLocation.value
                val locationBundle = LocalStoreViewModel.LocatorExtras.createPickupBundle(
                    location?.latitude, location?.longitude, null
                )
                locationBundleLiveData.setValue(locationBundle)
            } else {
                val locationAccessBundle = LocationAccessViewModel.SceneBundleFactory.sceneBundle(false)
                locationAccessLiveData.setValue(locationAccessBundle)
            }
        } else {
            val medicineList = ArrayList<Medicine>()
            // One Medicine is built per selected entry, in map order. For example, two selected
            // entries give a two-item list. A missing value leaves both fields of its Medicine
            // null.
            val medicineKeys = ArrayList(selectedMedicines.keys)
            for (key in medicineKeys) {
                val prescriptionData = selectedMedicines[key]
                val medicine = Medicine()
                medicine.dosage = prescriptionData?.fillDate
                medicine.name = prescriptionData?.rxStatus
                medicineList.add(medicine)
            }
            // The store number is stored as a string in status, overwriting whatever the caller
            // set.
            transferData.status = selectedStore.storeNumber.toString()
            // Expedited input keeps its own medicines. Otherwise they are replaced, even by an
            // empty list when nothing is selected.
            if (!transferData.isExpedited) {
                transferData.medicines = medicineList
            }
            val bundle = Bundle()
            bundle.putParcelable("TRANSFER_DATA", transferData)
            transferDataLiveData.setValue(bundle)
        }
    }

    /**
     * Combines the parts with the usual 31 multiplier. A null medicines or selectedStore adds 0,
     * because Kotlin's nullable hashCode returns 0 for null. The result changes as the store or
     * the selection changes.
     */
    override fun hashCode(): Int {
        var result = locationProvider.hashCode()
        result = 31 * result + storeManager.hashCode()
        result = 31 * result + mobileServices.hashCode()
        result = 31 * result + medicines.hashCode()
        result = 31 * result + selectedStore.hashCode()
        result = 31 * result + selectedMedicines.hashCode()
        result = 31 * 31 * result + observer.hashCode()
        return result
    }
}
