/*
 * Binds one refill card. It fills the RxRefillItemBinding from primary's history with the medicine
 * name, a Refilled line with the last refill date and the Rx number. The state's isLoading and
 * isError flags decide the automatic-refill label and the checkbox. isEligible only decides
 * whether the checkbox's enabled state is recomputed. The listener is detached before the checked
 * state is set and reattached afterwards.
 */
package app.pharmacy.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account4.ItemSelectionListener
import app.binding.RxRefillItemBinding
import app.cards.CardAdapter
import app.cards.CardItem
import app.core.AppFeature
import app.email.DateFormats
import app.interop.LogMessageBuilder
import app.medication.EnrollmentStatus
import app.rewards.conversion.NavClickListener
import pharmacy.ElviVioState

class RxRefillAdapter(
    rxItem: ElviVioState,
    actionSelectionListener: ItemSelectionListener,
    val isEligible: Boolean,
) : CardItem<ElviVioState, ItemSelectionListener, RxRefillAdapter.RxRefillViewHolder>(
    rxItem,
    actionSelectionListener,
    AppFeature.RX_REFILL,
) {
    override fun bind(holder: RecyclerView.ViewHolder) {
        val items = holder as RxRefillViewHolder
        val binding = items.binding
        val state = primary
        val data = state.history
        binding.name.text = data.medicineName
        val rawDate = data.lastRefillDate
        // A missing refill date passes null to the builder instead of a long-formatted date.
        val formattedText = LogMessageBuilder.build(
            "Refilled",
            if (rawDate != null) DateFormats.formatDateLong(rawDate) else null
        )
        binding.date.text = formattedText
        binding.date.visibility = View.VISIBLE
        // For rx number 123 this reads 'Rx # 123'.
        binding.number.text = String.format("Rx # %s", data.rxNumber.toString())
        // Shown only for entries enrolled in automatic refill while isLoading is true; an error
        // hides it below.
        binding.automaticRefill.visibility = if (!data.isAcrEnrolled || !state.isLoading) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // In both branches the checkbox is visible exactly when isLoading is true. When isEligible
        // is false, isEnabled is not touched and keeps its earlier value.
        binding.checkBox.visibility = if (isEligible) {
            // Example: with isLoading true, doctor 'Dr A', a note equal to the ENROLLED status and
            // a non-null status, every term below is false, so the visible box is disabled; a
            // doctor of 'MSYNC' enables it.
            if (!state.isLoading) {
                View.GONE
            } else {
                // Locked only for enrolled entries with full details outside MSYNC.
                binding.checkBox.isEnabled = data.doctorName.isNullOrEmpty() ||
                            data.doctorName == "MSYNC" ||
                            data.note.isNullOrEmpty() ||
                            data.note != EnrollmentStatus.ENROLLED.status ||
                            data.status == null
                View.VISIBLE
            }
        } else if (!state.isLoading) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.checkBox.setOnCheckedChangeListener(null)
        // The listener was cleared just above, so this data-driven check does not report a user
        // change.
        binding.checkBox.isChecked = state.isError
        if (state.isError) {
            binding.automaticRefill.visibility = View.GONE
        }
        binding.checkBox.setOnCheckedChangeListener(
            CheckedChangeListener(1, this)
        )
        items.itemView.setOnClickListener(
            NavClickListener(
                this,
                3
            )
        )
    }

    /**
     * The binding is created once per holder and reused on every bind.
     */
    class RxRefillViewHolder(view: View) : CardAdapter.CardViewHolder<View>(view) {
        val binding: RxRefillItemBinding = RxRefillItemBinding.bind(view)
    }
}
