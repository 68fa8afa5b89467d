/*
 * A plain CardViewHolder over any View, adding nothing of its own.
 */
package app.valrezo

import android.view.View
import app.cards.CardAdapter.CardViewHolder

internal class GenericViewHolder(view: View) : CardViewHolder<View>(view)
