/*
 * Holds the state for a refill receipt screen and a listener that turns screen callbacks into
 * LiveData events and analytics. The listener sets pickupEvents when a store entry is chosen and
 * navigationEvent when a status has a non-empty order id. It logs one success or failure analytics
 * event for the first auto-refill outcome, and it pushes the reminder choice, paired with the
 * login state, to featureFlagEvent. Args.createArguments builds the Bundle for this screen, with
 * the statuses as a parcelable list and the prescriptions as a JSON string.
 */
package com.eldenex.logic.refill

import app.account2.AccountManager
import analytics2.AnalyticsEvent
import app.logging.EventSink
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.eldenex.core.refill.RefillStatus
import com.eldenex.entity.request.RefillPrescription
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.NavigationTarget
import app.core.EventRelay
import java.io.IOException
import java.io.StringWriter
import java.util.ArrayList
import app.pharmacy.rx.BooleanPair
import app.pharmacy.rx.RefillStatusArgs
import app.pharmacy.rx.RefillStatusListener
import app.store.list.StoreEntry
import com.google.gson.reflect.TypeToken

class RxReceiptViewModel(val accountManager: AccountManager,
                         val globalEvents: EventRelay<NavigationTarget>,
                         val aepAnalytics: EventSink) : BaseViewModel() {
   @JvmField val pickupEvents = MutableLiveData<StoreEntry?>()
   @JvmField val loadingState = MutableLiveData<Boolean>()
   @JvmField val successState = MutableLiveData<Boolean>()
   @JvmField val enabledState = MutableLiveData<Boolean>()
   /**
    * loading is the same LiveData object as enabledState, so a value set through either name is
    * seen through both.
    */
   @JvmField val loading = enabledState
   @JvmField var prescriptions: MutableList<RefillPrescription>? = null
   val navigationEvent = MutableLiveData<RefillStatusArgs>()
   /**
    * receiptDetailEvents is the same object as navigationEvent, not a second stream.
    */
   val receiptDetailEvents = navigationEvent
   val featureFlagEvent = MediatorLiveData<BooleanPair>()
   /**
    * Set by onAutoRefillChanged and never cleared in this class, so only the first outcome per
    * view model is logged.
    */
   var analyticsSent = false
   @JvmField val receiptListener: RefillStatusListener = object : RefillStatusListener {
      override fun onPrescriptionSelected(entry: StoreEntry) {
         pickupEvents.setValue(entry)
      }

      override fun onRefillStatusChanged(status: RefillStatus) {
         if (status != null) {
            val orderId = status.orderId
            // A null or empty order id emits nothing, so navigation happens only for a status that
            // carries an order id.
            if (orderId != null && "" != orderId) {
               val bundle = Bundle()
               // The status travels twice: inside the bundle under "extra_refill_status" and
               // directly as the first field of RefillStatusArgs.
               bundle.putParcelable("extra_refill_status", status)
               navigationEvent.setValue(RefillStatusArgs(status, bundle))
            }
         }
      }

      override fun onAutoRefillChanged(success: Boolean) {
         if (!analyticsSent) {
            if (success) {
               // Both branches send a counter map with the value 1 and a data map that differs
               // only in the outcome text.
               val map = hashMapOf<String, Any?>("event141" to 1)
               val data = hashMapOf("eVar94" to "success")
               aepAnalytics.log(AnalyticsEvent("prescriptionsuccess", data, map))
            } else {
               val map = hashMapOf<String, Any?>("event140" to 1)
               val data = hashMapOf("eVar94" to "unsuccessful")
               aepAnalytics.log(AnalyticsEvent("prescriptionfailure", data, map))
            }
            analyticsSent = true
         }
      }

      override fun onReminderChanged(selected: Boolean) {
         // The login state is read when the callback fires, not when the view model is built.
         featureFlagEvent.setValue(BooleanPair(selected, accountManager.isLoggedIn()))
      }
   }

   class Args {
      companion object {
         fun createArguments(refillStatuses: ArrayList<RefillStatus>, prescription: List<RefillPrescription>?): Bundle {
            val args = Bundle()
            args.putParcelableArrayList("KEY_REFILL_STATUSES", refillStatuses)
            val gson = Gson()
            // The TypeToken supplies the full List<RefillPrescription> type so Gson serializes
            // with the element type.
            val listType = object : TypeToken<List<RefillPrescription>>() {}.type
            val out = StringWriter()
            try {
               gson.toJson(prescription, listType, gson.newJsonWriter(out))
            } catch (e: IOException) {
               // The IOException is rethrown as Gson's unchecked JsonIOException, so callers need
               // no checked-exception handling.
               throw com.google.gson.JsonIOException(e)
            }
            // The list is stored as a JSON string, so the reader has to parse it back with the
            // same list type.
            args.putString("KEY_REFILL_PRESCRIPTION_LIST", out.toString())
            return args
         }
      }
   }
}
