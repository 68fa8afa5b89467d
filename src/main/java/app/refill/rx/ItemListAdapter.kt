/*
 * A card item whose view holder is a plain CardViewHolder over a View. It passes null for all
 * three CardItem constructor arguments.
 */
package app.refill.rx

import android.view.View
import app.account4.CompletionCallback
import app.cards.CardAdapter
import app.cards.CardItem

class ItemListAdapter protected constructor() :
    CardItem<Any?, CompletionCallback, ItemListAdapter.ItemViewHolder>(null, null, null) {

  class ItemViewHolder(
    itemView: View,
  ) : CardAdapter.CardViewHolder<View>(itemView) {
  }
}
