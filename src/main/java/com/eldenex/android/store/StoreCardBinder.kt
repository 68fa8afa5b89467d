package com.eldenex.android.store

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.eldenex.android.R
import com.eldenex.mvp.store.StoreCardModel
import com.eldenex.mvp.store.StoreCardStyle
import com.squareup.picasso.Picasso

/**
 * Fills a store card (layout_store_card) from a [StoreCardModel]: name, number, address, phone,
 * the store's photo through [picasso], the style's background; [onChangeStore] (optional) is
 * what the card's "change store" text does.
 */
class StoreCardBinder(
    val model: StoreCardModel,
    private val style: StoreCardStyle,
    private val picasso: Picasso,
    private val onChangeStore: View.OnClickListener?
) {
    class ViewHolder(val itemView: View?)

    fun bind(holder: ViewHolder) {
        val card = holder.itemView ?: return
        val store = model.store ?: return
        card.setBackgroundColor(ContextCompat.getColor(card.context, style.backgroundColor))
        card.findViewById<TextView>(R.id.store_title)?.text = store.name
        card.findViewById<TextView>(R.id.store_number)?.text = store.storeNumber.toString()
        card.findViewById<TextView>(R.id.store_description)?.text = store.address
        card.findViewById<TextView>(R.id.store_city)?.text = store.city
        card.findViewById<TextView>(R.id.store_state)?.text = store.state
        card.findViewById<TextView>(R.id.store_zipcode)?.text = store.zipcode
        card.findViewById<TextView>(R.id.store_phone)?.text = store.fullPhone
        val photo = store.photosString
        val pin = card.findViewById<ImageView>(R.id.store_pin)
        if (pin != null && !photo.isNullOrBlank()) {
            picasso.load(photo).into(pin)
        }
        card.findViewById<View>(R.id.expand_store_details)?.visibility = if (model.expanded) View.VISIBLE else View.GONE
        val changeStore = card.findViewById<TextView>(R.id.change_store)
        if (changeStore != null) {
            changeStore.visibility = if (model.editable || onChangeStore != null) View.VISIBLE else View.GONE
            changeStore.setOnClickListener(onChangeStore)
        }
    }
}
