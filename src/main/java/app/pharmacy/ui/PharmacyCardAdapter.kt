/*
 * Binds a PharmacyCard to a card row: title from endOffset, icon from startOffset, background
 * color from the index color resource, and an optional row height from length. A row tap passes a
 * 300 ms debounce and is then reported to the AccountEventListener. The chat card type sends web
 * view arguments with it; other types send none. The last click time is kept on each adapter item,
 * not shared between items.
 */
package app.pharmacy.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.account4.AccountEventListener
import app.binding.PharmacyCardBinding
import app.cards.CardAdapter
import app.cards.CardItem
import app.core.AppFeature
import navigation.WebViewArgs
import com.eldenex.android.R
import pharmacy.PharmacyCard

class PharmacyCardAdapter(
    pharmacyCard: PharmacyCard?,
    accountClickListener: AccountEventListener?,
    feature: AppFeature
) : CardItem<PharmacyCard?, AccountEventListener?, PharmacyCardAdapter.PharmacyCardHolder>(
    pharmacyCard, accountClickListener, feature
) {

    override fun bind(parent: RecyclerView.ViewHolder) {
        val holder = parent as PharmacyCardHolder
        val pharmacyCard = primary
        val view = holder.itemView
        // A positive length replaces the row's layout params with full width and length as the
        // height in pixels. Zero or less keeps the existing params.
        if(pharmacyCard != null && pharmacyCard.length > 0) {
            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, pharmacyCard.length)
            view.layoutParams = params
        }
        if(pharmacyCard!= null) {
            val binding = holder.binding
            binding?.title?.setText(pharmacyCard.endOffset)
            if (pharmacyCard.length > 0) {
                val params = view.layoutParams
                if(params != null) { params.height = params.height }
                view.layoutParams = params
            }
            // Requires the holder's binding to have been set; the !! throws otherwise.
            binding!!.icon.setImageResource(pharmacyCard.startOffset)
            binding.card.setCardBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    pharmacyCard.index
                )
            )

            // The listener captures the card from this bind, so a recycled view reports the card
            // bound most recently.
            view.setOnClickListener {
                handleCardClick(pharmacyCard)
            }
        }
    }

    class PharmacyCardHolder(itemView: View?) : CardAdapter.CardViewHolder<View?>(itemView) {
        var binding: PharmacyCardBinding? = null
    }

    var lastClickTime: Long = 0 // Track last click time
    companion object {
        fun PharmacyCardAdapter.handleCardClick(pharmacyCardData: PharmacyCard) {
            val currentTime = System.currentTimeMillis()
            // Example: taps at 1000 and 1250 ms. The second comes 250 ms later, under 300, so it
            // is dropped and lastClickTime stays 1000. A third tap at 1310 is 310 ms after that
            // and is accepted.
            if (currentTime - lastClickTime < 300) {
                return // Ignore click if it happened too soon
            }
            lastClickTime = currentTime

            val pharmacyCardInternal = pharmacyCardData

            val pharmacyCardType = pharmacyCardData.type

            // Only the chat type sends a bundle, built from the contact title resource and the
            // same chat URL given twice. A null listener drops the event either way.
            if(pharmacyCardType == PharmacyCard.CardType.PHARMACY_CHAT) {
                val bundle = WebViewArgs.build(
                    R.string.profile_contact,
                    "https://chat.pharmacy.example/chat/options",
                    "https://chat.pharmacy.example/chat/options"
                )
                secondary?.onAccountEventWithExtras(pharmacyCardInternal,bundle)
            } else {
                secondary?.onAccountEvent((pharmacyCardInternal))
            }
        }
    }
}
