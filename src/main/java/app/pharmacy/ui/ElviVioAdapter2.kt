/*
 * Binds one prescription pickup card. bind casts the holder to ElviVioViewHolder and fills its
 * FilterItemBinding from primary's history and the optional store entry. The last refill date is
 * formatted in pieces into the price view, and store details go into the name view. The state's
 * isLoading and isError flags control the checkbox and detail views, and listeners are reattached
 * after the checked state is set.
 */
package app.pharmacy.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account4.ItemSelectionListener
import app.binding.FilterItemBinding
import app.cards.CardAdapter
import app.cards.CardItem
import app.core.AppFeature
import app.email.DateFormats
import app.pharmacy.ui.CheckedChangeListener
import app.store.list.StoreEntry
import com.eldenex.android.R
import com.eldenex.android.pharmacy.RxMyPrescriptionsFragment
import pharmacy.ElviVioState
import ui.fingerprint.ScanRetryClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ElviVioAdapter2(
    history: ElviVioState,
    listener: RxMyPrescriptionsFragment,
    val storeInfo: StoreEntry?,
) : CardItem<ElviVioState, ItemSelectionListener, ElviVioAdapter2.ElviVioViewHolder>(
    history,
    listener,
    AppFeature.RX_PICKUP,
) {
    /**
     * Full month name with a space on each side; bind keeps only the first four characters, which
     * are the leading space and three letters.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat(" MMMM ", Locale.US)


    /**
     * Throws if the holder is not an ElviVioViewHolder or if the history has no last refill date.
     */
    override fun bind(holder: RecyclerView.ViewHolder) {
        val state = holder as ElviVioViewHolder
        val history = primary
        val date: Date = history.history.lastRefillDate!!
        // Day of month followed by a literal th, such as 5th; the two-letter suffix is cut off
        // below.
        val year = SimpleDateFormat("d'th'", Locale.US).format(date)
        // The pattern is set before formatting, so the result is the full weekday name whatever
        // pattern the formatter held before.
        DateFormats.dayOfWeekFormat.applyPattern("EEEE")
        val day = DateFormats.dayOfWeekFormat.format(date)
        val month = dateFormat.format(date)
        val string =
            SimpleDateFormat("yyyymmddhhmma").format(date)
        // Weekday, abbreviated month, shortened date text and year.
        if (string.length >= 14) {
            // Example for 5 March 2024: the weekday is Tuesday, the month text is ' Mar', '5th' is
            // trimmed to '5', and the first four characters give 2024, so the text is 'Tuesday,
            // Mar 5, 2024'. A shorter formatted string leaves the previous price text in place.
            state.binding.price.text = day + ", " + month.substring(
                0,
                4
            ) + " " + (if (year.length >= 2) year.substring(0, year.length - 2) else "") + ", " + string.substring(
                0,
                4
            )
        }
        // Hidden first so that a recycled view does not keep store text when this entry has no
        // store.
        state.binding.name.visibility = View.GONE
        val listener = storeInfo
        if (listener != null) {
            state.binding.name.visibility = View.VISIBLE
            val store = listener.store
            val name = store?.name
            // Reads as 'name #number, city'; any missing part prints as null.
            state.binding.name.setText(name?.trim { it <= ' ' } + " #" + listener.store?.storeNumber + ", " + listener.store?.city)
        }
        state.binding.note.text = history.history.medicineName
        state.binding.tag.text =
            state.itemView.context.resources.getString(R.string.rx_refill_data) + " " + history.history?.rxNumber
        state.binding.footer.text =
            state.itemView.context.resources.getString(R.string.rx_pick_up)
        // Shown only when the entry is ready to refill and isLoading is true; an error hides it
        // again below.
        state.binding.detail.visibility =
            if (!history.history.readyToRefill || !history.isLoading) View.GONE else View.VISIBLE
        state.binding.checkBox.visibility = if (!history.isLoading) View.GONE else View.VISIBLE
        // The old listener is removed first, so setting the checked state from data does not fire
        // it.
        state.binding.checkBox.setOnCheckedChangeListener(null)
        state.binding.checkBox.setChecked(history.isError)
        if (history.isError) {
            state.binding.detail.visibility = View.GONE
        }
        state.binding.checkBox.setOnCheckedChangeListener(CheckedChangeListener(1, this))
        state.itemView.setOnClickListener(ScanRetryClickListener(this, 4))
    }

    /**
     * The binding is created once per holder and reused on every bind.
     */
    class ElviVioViewHolder(view: View) : CardAdapter.CardViewHolder<View>(view) {
        val binding: FilterItemBinding = FilterItemBinding.bind(view)
    }
}
