/*
 * Binds one RefillStatus into a receipt card row and routes that row's clicks back to the item's
 * RefillStatusListener. bind shows either a header or a footer. The footer is filled from app-wide
 * state: RAApplication.store, the lastUpdated calendar and featureFlag. bind also reports reminder
 * and auto-refill state to the listener, shows a success message or the order id, logs an
 * analytics event for each known refill source and broadcasts RefillSuccess locally. Last, it
 * installs a ReceiptActionsForwarder, so that clicks handled in ReceiptViewHolder reach this
 * item's listener.
 */
package app.refill.rx

import analytics2.AnalyticsEvent
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.account2.AccountManager
import app.binding.ReceiptBinding
import app.cards.CardAdapter
import app.cards.CardItem
import app.core.AppFeature
import app.logging.EventSink
import app.pharmacy.rx.RefillStatusListener
import app.refill.RefillSource
import app.store.list.StoreEntry
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.eldenex.android.R
import com.eldenex.android.RAApplication
import com.eldenex.core.refill.RefillStatus
import com.eldenex.logic.refill.RefillSlot.RefillSlotCalculator
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.dynatrace.android.callback.Callback
import app.email.AnalyticsMapper
import app.email.DateFormats

class RxReceiptItem(
    primary: RefillStatus,
    secondary: RefillStatusListener,
    private val analytics: EventSink,
    accountManager: AccountManager,
    private val source: String?)
    : CardItem<RefillStatus, RefillStatusListener, RxReceiptItem.ReceiptViewHolder>(
        primary,
        secondary,
        AppFeature.RX_RECEIPT) {

    /**
     * The holder must be a ReceiptViewHolder; the cast below throws for any other type.
     */
    override fun bind(holder: RecyclerView.ViewHolder) {
        val status = primary

        holder as ReceiptViewHolder

        val binding = holder.binding
        binding?.storeName?.visibility = View.VISIBLE
        binding?.storeName?.text = primary.storeName
        binding?.favoriteIcon?.isSelected = primary.isAvailable

        // The match ignores case, and a null patientName counts as not a footer. The footer is
        // filled only when RAApplication.store is non-null; otherwise the header is hidden and the
        // footer keeps its old visibility.
        if (status.patientName?.equals("FOOTER", true) == true) {
            binding?.header?.visibility = View.GONE
            RAApplication.store?.let {
                binding?.footer?.visibility = View.VISIBLE
                // storeNumberFormat must be set on the holder before binding, or the !! throws.
                binding?.storeNumber?.text = String.format(holder.storeNumberFormat!!, RAApplication.store!!.storeNumber)
                binding?.storeAddress?.text = RAApplication.store!!.address
                binding?.storeCityState?.text = RAApplication.store!!.city + " " + RAApplication.store!!.state + " " + RAApplication.store!!.zipcode

                var sdf: SimpleDateFormat? = null
                var formatDate = ""
                var strDate: Date? = null
                var formatTime = ""

                binding?.pickupDate?.let { pickupDateView ->
                    val calendar = RAApplication.lastUpdated!!
                    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                    val monthOfYear = calendar.get(Calendar.MONTH)
                    val year = calendar.get(Calendar.YEAR)
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    // This changes the shared lastUpdated Calendar in place: the minute becomes
                    // the value returned by roundUpToQuarterHour, and later readers see that
                    // value.
                    val rounded = RefillSlotCalculator.roundUpToQuarterHour(calendar)
                    calendar.set(year, monthOfYear, dayOfMonth, hour, rounded)

                    // Calendar.MONTH counts from zero, so March comes back as 2 and is passed as
                    // 3.
                    formatDate = DateFormats.formatDate(year, monthOfYear + 1, dayOfMonth)
                    formatTime = DateFormats.formatTimeOfDay(hour, rounded, DateFormats.DateFormatType.FOR_USER)

                    // The parse expects formatDate to be yyyy-MM-dd text, which is then
                    // reformatted with the pattern "MMM d, yyyy". A ParseException is only
                    // printed.
                    sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    try {
                        strDate = sdf?.parse(formatDate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    sdf?.applyPattern("MMM d, yyyy")
                    var pickupDate = ""

                    if (sdf != null) {
                        pickupDate = sdf?.format(strDate)!!
                    }

                    // The date and the time are shown on separate lines in one view.
                    pickupDateView.text = pickupDate + "\n" + formatTime
                }

                val phoneNo = RAApplication.store!!.fullPhone

                // The number is shown only when its trimmed length is exactly 14 characters;
                // otherwise the whole phone container is hidden.
                if (phoneNo != null && phoneNo.trim().length == 14)
                    binding?.phoneNumber?.text = RAApplication.store!!.fullPhone
                else // Hide the phone number widget if an invalid number is found
                    binding?.phoneContainer?.visibility = View.GONE

                // This reads featureFlag before the availability check further down sets it during
                // this same call, so the result can depend on which rows were bound earlier.
                if (RAApplication.featureFlag) {
                    secondary.onReminderChanged(true)
                } else {
                    secondary.onReminderChanged(false)
                    binding?.moreButton?.visibility = View.GONE
                    binding?.pickupDate?.visibility = View.GONE
                }

            }
        } else {
            binding?.footer?.visibility = View.GONE
            binding?.header?.visibility = View.VISIBLE
        }

        // The divider is shown when the refill is unavailable or when no lastUpdated timestamp
        // exists.
        if (!status.isAvailable || RAApplication.lastUpdated == null) {
            binding?.divider?.visibility = View.VISIBLE
        } else {
            binding?.divider?.visibility = View.GONE
        }

        if (status.isAvailable) {
            // This sets a global flag that only ever becomes true here; later footer binds read
            // it.
            RAApplication.featureFlag = true
            secondary.onAutoRefillChanged(true)
        } else {
            secondary.onAutoRefillChanged(false)
        }

        // The success message is shown only when the refill is available and has no order id;
        // every other case shows the order id.
        if (status.isAvailable && status.orderId.isNullOrEmpty()) {
            binding?.statusText?.setText(R.string.refill_pickup_success_msg)
        } else {
            binding?.statusText?.text = status.orderId

            var id = ""
            // A null or unmatched source leaves id empty, so no analytics event is logged.
            when (source) {
                RefillSource.HISTORY.type -> id = "app:prescriptions.Refill by History"
                RefillSource.MANUAL.type -> id = "app:prescriptions.Refill Manually"
                RefillSource.SCAN.type -> id = "app:prescriptions.Refill by Scan"
            }

            if (id.isNotEmpty() &&
                    (status.orderId?.length ?: 0) > 0 &&
                    status.pickupDate != null &&
                    status.orderId != null) {
                val props = AnalyticsMapper.createEvents("event80")
                val data = AnalyticsMapper.createOrderData(status.orderId!!, id)
                analytics.log(AnalyticsEvent(id, data, props))
            }
        }

        // The broadcast is sent on every bind that meets this condition, so rebinding the row
        // sends it again.
        if (status.isAvailable && RAApplication.lastUpdated != null) {
            val intent = Intent("RefillSuccess")
            intent.putExtra("RefillSuccess", true)
            LocalBroadcastManager.getInstance(holder.itemView.context).sendBroadcast(intent)
        }

        // The forwarder is replaced on each bind, so clicks reach the listener of the item most
        // recently bound to this holder.
        holder.listener = ReceiptActionsForwarder(this)
    }


    /**
     * Handles clicks for the three known view ids inside the row, using listener and the global
     * store.
     */
    class ReceiptViewHolder(view: View) : CardAdapter.CardViewHolder<View>(view), View.OnClickListener {
        override fun onClick(v: View) {
            // The enter and exit callbacks wrap the handler in try/finally, so the exit callback
            // runs even when a branch throws.
            Callback.onClick_ENTER(v)
            try {
                val id = v.id
                when (id) {
                    R.id.rx_status_details_layout -> {
                        if (listener != null) {
                            // Status details are those of the item bound to this row.
                            listener?.showStatusDetails((bindingAdapter as CardAdapter).items[bindingAdapterPosition].primary as RefillStatus)
                        }
                    }

                // Click Call Pharmacy option
                    R.id.call_pharmacy_button, R.id.rx_store_phoneno_layout -> {
                        // This is the same 14-character check used in bind. A dial intent is
                        // started only when it passes; a failure to start the activity is printed,
                        // and failing the check shows a toast.
                        if (RAApplication.store?.fullPhone?.trim()?.length == 14) {
                            try {
                                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + RAApplication.store?.fullPhone))
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                v.context.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else
                            Toast.makeText(v.context, "Telephone number received is not valid", Toast.LENGTH_SHORT).show()

                    }
                    // This wraps the global store in a new StoreEntry for the store details
                    // screen; nothing happens when no store is set.
                    R.id.store_address_bar -> if (RAApplication.store != null) {
                        val entry = StoreEntry()
                        entry.store = RAApplication.store
                        listener?.openStoreDetails(entry)
                    }
                }
            } finally {
                Callback.onClick_EXIT()
            }
        }

        /**
         * binding stays null until it is assigned outside this file, and every access in bind is
         * null-safe.
         */
        var binding: ReceiptBinding? = null
        var storeNumberFormat: String? = null
        /**
         * listener stays null until bind installs a forwarder, so clicks before that do nothing.
         */
        var listener: ReceiptActions? = null

    // Callbacks for user actions
        interface ReceiptActions {
            /**
             * The status is nullable; ReceiptActionsForwarder ignores null values.
             */
            fun showStatusDetails(status: RefillStatus?)
            fun openStoreDetails(entry: StoreEntry)
        }
    }
}
