package app.cards

import android.view.LayoutInflater
import app.binding.ItemDetailBinding
import app.valrezo.OfferAdapter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.AppFeature
import app.binding.PharmacyCardBinding
import app.localstore.StoreListAdapter
import app.pharmacy.ui.PharmacyCardAdapter
import app.refill.rx.RxReceiptItem
import app.binding.ReceiptBinding
import com.eldenex.android.R

/**
 * The adapter of the card lists. Each entry is a [CardItem] that binds its own holder; the entry's
 * card type is the view type, and picks the row layout and the holder it is bound to. It keeps the
 * caller's list (the legacy shop refills that list in place and then has the adapter redraw).
 */
@Suppress("UNCHECKED_CAST")
class CardAdapter(items: MutableList<out CardItem<*, *, *>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items: MutableList<CardItem<*, *, *>> = items as MutableList<CardItem<*, *, *>>

    open class CardViewHolder<V : View?>(itemView: V) : RecyclerView.ViewHolder(itemView!!)

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun addAll(entries: Collection<CardItem<*, *, *>>) {
        items.addAll(entries)
        notifyDataSetChanged()
    }

    /** The form the card screens call (coupons, pharmacy, receipts): empties the list. */
    fun clearItems() = clear()

    fun addItem(entry: CardItem<*, *, *>) {
        items.add(entry)
        notifyItemInserted(items.size - 1)
    }

    /** Puts the entry at [position] (the transfer form adds each new medicine on top). */
    fun insertItem(position: Int, entry: CardItem<*, *, *>) {
        items.add(position, entry)
        notifyItemInserted(position)
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /** Shows [entries] in place of the current list. */
    fun setItems(entries: Collection<CardItem<*, *, *>>) {
        items.clear()
        addAll(entries)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].cardType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (val type = AppFeature.entries[viewType]) {
            AppFeature.STORE -> StoreListAdapter.StoreViewHolder(inflater.inflate(R.layout.layout_store_card, parent, false))
            AppFeature.PHARMACY -> inflater.inflate(R.layout.pharmacy_card, parent, false).let { view ->
                PharmacyCardAdapter.PharmacyCardHolder(view).apply { binding = PharmacyCardBinding.bind(view) }
            }
            AppFeature.RX_RECEIPT -> inflater.inflate(R.layout.rx_receipt_item, parent, false).let { view ->
                RxReceiptItem.ReceiptViewHolder(view).apply {
                    binding = ReceiptBinding.bind(view)
                    storeNumberFormat = view.resources.getString(R.string.store_number_format)
                    for (id in intArrayOf(R.id.rx_status_details_layout, R.id.call_pharmacy_button, R.id.rx_store_phoneno_layout, R.id.store_address_bar)) {
                        view.findViewById<View>(id).setOnClickListener(this)
                    }
                }
            }
            AppFeature.RX_HISTORY -> app.pharmacy.ui.ElviVioAdapter.ElviVioHolder(inflater.inflate(R.layout.rx_history_card, parent, false))
            AppFeature.RX_PICKUP -> app.pharmacy.ui.ElviVioAdapter2.ElviVioViewHolder(inflater.inflate(R.layout.rx_pickup_card, parent, false))
            AppFeature.RX_REFILL -> app.pharmacy.ui.RxRefillAdapter.RxRefillViewHolder(inflater.inflate(R.layout.rx_refill_card, parent, false))
            AppFeature.LINKED_ACCOUNTS -> inflater.inflate(R.layout.linked_account_card, parent, false).let { view ->
                app.pharmacy.ui.LinkedAccountsAdapter.LinkedAccountViewHolder(view).apply {
                    linkedAccViewBinding = app.interop.LinkedAccountBinding.bind(view)
                }
            }
            // coreB: the Rx number card of the refill-by-number and transfer forms
            AppFeature.RX_NUMBER -> inflater.inflate(R.layout.rx_number_item, parent, false).let { view ->
                app.refill.rx.RxNumberAdapter.RxNumberItemViewHolder(view).apply { binding = app.viewbinding.RxNumberItemBinding.bind(view) }
            }
            AppFeature.OFFER -> inflater.inflate(R.layout.item_detail, parent, false).let { view ->
                OfferAdapter.OfferViewHolder(view).apply { binding = ItemDetailBinding.bind(view) }
            }
            AppFeature.SHOP -> app.main.ui.shop.ShopCardItem.ShopCardHolder(inflater.inflate(R.layout.shop_card_item, parent, false))
            else -> throw IllegalArgumentException("No card layout for $type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        item.index = position
        item.bind(holder)
    }
}
