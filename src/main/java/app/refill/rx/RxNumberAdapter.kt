/*
 * A card item that shows one PrescriptionData2 as an Rx number row and hooks its delete icon up to
 * an ActionClickListener built from this card.
 */
package app.refill.rx

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cards.CardAdapter
import app.cards.CardItem
import app.fragments.support.ActionClickListener
import app.core.AppFeature
import app.pharmacy.rx.PrescriptionData2
import app.pharmacy.rx.RxNumListener
import app.viewbinding.RxNumberItemBinding

class RxNumberAdapter (data: PrescriptionData2, listener: RxNumListener, cardType: AppFeature = AppFeature.RX_NUMBER) :
    CardItem<PrescriptionData2, RxNumListener, RxNumberAdapter.RxNumberItemViewHolder>(data, listener, cardType) {

    class RxNumberItemViewHolder(view: View) : CardAdapter.CardViewHolder<View>(view) {
        var binding: RxNumberItemBinding? = null
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        // The holder must be an RxNumberItemViewHolder or the cast throws; if its binding is still
        // null, bind changes no views.
        val viewHolder: RxNumberItemViewHolder =holder as RxNumberItemViewHolder
        // %s prints any value as text: store number 12 gives "Rx # 12 " followed by the fill date,
        // and a null value shows as "null".
        val formattedString: String = String.format("Rx # %s %s", primary.storeNumber, primary.fillDate)
        viewHolder.binding?.rxNumberText?.setText(formattedString)
        viewHolder.binding?.deleteIcon?.setOnClickListener(
            ActionClickListener(this, 4)
        )
    }
}
