/*
 * View holder that adds nothing to the card holder it extends.
 */
package app.pharmacy.ui

import android.view.View
import app.cards.CardAdapter

class PlainViewHolder(v: View) : CardAdapter.CardViewHolder<View>(v)
