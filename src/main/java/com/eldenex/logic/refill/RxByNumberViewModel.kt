package com.eldenex.logic.refill

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.analytics.bridge.AepEventForwarder
import app.core.EventRelay
import app.core.MessageState
import app.pharmacy.rx.PrescriptionData2
import app.pharmacy.rx.RxAddPrescription
import app.pharmacy.rx.RxByNumberPrescription
import app.pharmacy.rx.RxNumListener
import app.preferences.PreferenceManager
import app.refill.PickupStoreManager
import app.refill.StoreRemovalListener
import com.eldenex.android.R
import com.eldenex.core.refill.RefillData
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.NavigationTarget
import location.AddressRepository
import toolbar.MessageStore
import retrofit2.HttpException
import app.preferences.InMartTokenStore
import java.io.IOException

/**
 * Refill by typed Rx numbers: holds the numbers entered so far (at most 9), the pickup store, and
 * the events the screen turns into navigation, dialogs and list changes.
 */
class RxByNumberViewModel(
    val storeManager: PickupStoreManager,
    val locationRepository: AddressRepository,
    val tokenStore: InMartTokenStore,
    val globalEvents: EventRelay<NavigationTarget>,
    val toolbarStatus: MessageStore,
    val disposables: PreferenceManager,
    val aepAnalytics: AepEventForwarder,
) : BaseViewModel() {

    /** Entered numbers keyed by the typed Rx number, in entry order. */
    val pendingRefills = LinkedHashMap<String?, PrescriptionData2>()

    /** The pickup store; starts as the user's selected pickup store, null when there is none. */
    var store = storeManager.getSelectedPickupStore()

    /** Removing a card drops its number and reports the card position and the new count. */
    val sessionEvents: RxNumListener = StoreRemovalListener(this)

    val loading = MutableLiveData<Boolean>()
    val loadingAlias = loading
    val errorState = MutableLiveData<Throwable>()
    val displayError = errorState
    val errorAlias = errorState
    val errorEvent = MutableLiveData<Throwable>()
    val pageNumber = MutableLiveData<Int>()
    val countEvent = MutableLiveData<Int>()
    val bundleEvent = MutableLiveData<Bundle>()
    val nearbyBundle = MutableLiveData<Bundle>()
    val detailEvent = MutableLiveData<RxByNumberPrescription>()
    val receiptEvent = MutableLiveData<RxAddPrescription>()
    val submitting = MutableLiveData<Boolean>()
    val successEvent = MutableLiveData<Boolean>()

    /**
     * Adds every entered number to the refill as a prescription: the 7-digit Rx section as
     * drugName and the 5-digit store prefix as rxNumber. Without a chosen store the refill goes to
     * the store that the first number names.
     */
    fun attachPrescriptions(refillData: RefillData, storeNumber: String?) {
        for (prescription in pendingRefills.values) {
            refillData.addPrescription(prescription.fillDate, prescription.storeNumber, null)
        }
        refillData.pharmacyName = storeNumber ?: pendingRefills.values.firstOrNull()?.storeNumber
    }

    /**
     * Opens the store locator without coordinates, so it searches around the device location; the
     * extras match the locator's location bundle with no latitude, longitude or address.
     */
    fun loadNearbyStores() {
        nearbyBundle.value = Bundle().apply { putBoolean("EXTRA_IS_CHANGE_PICKUP", false) }
    }

    /** Ends any loading indicator before the user works on the entries again. */
    fun onManualEntryClicked() {
        loading.value = false
    }

    companion object {
        /** Prescriptions taken off the review screen; the next scene drops them from the entries. */
        @JvmField
        val pendingPrescriptions: MutableList<RefillData.Prescription> = ArrayList()

        /** Too many requests (HTTP 429) shows the try-later alert; returns whether it was handled. */
        @JvmStatic
        fun handleRateLimit(viewModel: RxByNumberViewModel, throwable: Throwable): Boolean {
            if (throwable is HttpException && throwable.code() == 429) {
                viewModel.messageEvent.postValue(alert(R.string.error_msg_try_later))
                return true
            }
            return false
        }

        /** A failure without a server answer shows the no-network alert; returns whether it was handled. */
        @JvmStatic
        fun handleError(viewModel: RxByNumberViewModel, throwable: Throwable): Boolean {
            if (throwable is IOException) {
                viewModel.messageEvent.postValue(alert(R.string.error_no_network))
                return true
            }
            return handleRateLimit(viewModel, throwable)
        }

        private fun alert(message: Int) = MessageState(MessageState.MessageType.ALERT).apply {
            iconRes = R.string.error
            progress = message
        }
    }
}
