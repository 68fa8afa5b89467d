/*
 * Binds one prescription history entry to a card row: medicine name, refill date line, Rx number
 * and a selection checkbox. Whether the checkbox is shown and enabled depends on showCheckbox, on
 * refill eligibility, and on the entry's doctor, note and status. A toggle goes through
 * CheckedChangeListener at position 0, which writes isEmpty and tells the listener. A tap on the
 * row goes to NavClickListener with the value 2.
 */
package app.pharmacy.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account4.ItemSelectionListener
import app.binding.RxHistoryCardBinding
import app.cards.CardAdapter
import app.cards.CardItem
import app.core.AppFeature
import app.email.DateFormats
import app.interop.LogMessageBuilder
import app.medication.EnrollmentStatus
import app.rewards.conversion.NavClickListener
import pharmacy.ElviVioState
import app.binding.ListItemCheckBinding

class ElviVioAdapter(
    data: ElviVioState,
    listener: ItemSelectionListener,
    private val showCheckbox: Boolean,
) : CardItem<ElviVioState, ItemSelectionListener, ElviVioAdapter.ElviVioHolder>(
    data, listener, AppFeature.RX_HISTORY
) {

    override fun bind(parent: RecyclerView.ViewHolder) {
        val viewHolder = parent as ElviVioHolder
        val binding = viewHolder.binding
        // Requires primary to be set; the !! throws if it is null.
        val adapterItem = primary!!
        with(binding) {
            rxName.text = adapterItem.history.medicineName
            val lastRefillDate = adapterItem.history.lastRefillDate
            // With no last refill date, null is passed as the date part.
            val refilledText = LogMessageBuilder.build(
                "Refilled",
                if (lastRefillDate != null) DateFormats.formatDateLong(lastRefillDate) else null
            )
            rxDate.text = refilledText
            rxDate.visibility = View.VISIBLE
            val rxNumberText = String.format("Rx # %s", adapterItem.history.rxNumber)
            rxNumber.text = rxNumberText

            rxAutomaticRefill.visibility = View.GONE
            elviVioRefillIndicator.visibility = View.GONE
            // With showCheckbox off, a refillable entry just gets a visible box and its enabled
            // state is left as it was. With it on, a refillable entry also has its enabled state
            // set, and any entry that can't be refilled hides the box.
            val isRefillable = if (showCheckbox) {
                if (adapterItem.history.isRefillable) {
                    val doc = adapterItem.history.doctorName

                    if ((doc.isNullOrEmpty().not()) && adapterItem.history.doctorName != "MSYNC"
                    ) {
                        val note = adapterItem.history.note
                        // The box is disabled only when all of these hold: the doctor name is
                        // non-empty and not MSYNC, the note equals the ENROLLED status text, and
                        // status is non-null. Any refillable entry that misses one of them stays
                        // enabled.
                        if ((note.isNullOrEmpty().not()) && adapterItem.history.note == EnrollmentStatus.ENROLLED.status && adapterItem.history.status != null) {
                            rxCardSelect.isEnabled = false
                        } else {
                            rxCardSelect.isEnabled = true
                        }
                    } else {
                        rxCardSelect.isEnabled = true
                    }
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                if (adapterItem.history.isRefillable) View.VISIBLE else View.GONE
            }
            rxCardSelect.visibility = isRefillable
            // The listener is cleared before isChecked is restored. Otherwise a recycled view
            // would fire the previous item's listener and report a false change.
            rxCardSelect.setOnCheckedChangeListener(null)
            rxCardSelect.isChecked = adapterItem.isEmpty
            rxCardSelect.setOnCheckedChangeListener(CheckedChangeListener(0, this@ElviVioAdapter))
            viewHolder.itemView.setOnClickListener(NavClickListener(this@ElviVioAdapter, 2))
        }
    }

    class ElviVioHolder(itemView: View) : CardAdapter.CardViewHolder<View>(itemView) {
        val binding: RxHistoryCardBinding = RxHistoryCardBinding.bind(itemView)
    }
}
