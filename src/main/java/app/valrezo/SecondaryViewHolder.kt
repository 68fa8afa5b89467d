package app.valrezo

import android.view.View
import app.cards.CardAdapter.CardViewHolder

/**
 * Holder for secondary card views with no extra fields.
 */
internal class SecondaryViewHolder(view: View) : CardViewHolder<View>(view)
