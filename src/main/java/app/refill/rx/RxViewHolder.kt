/*
 * A card view holder that adds nothing to CardAdapter.CardViewHolder.
 */
package app.refill.rx

import android.view.View
import app.cards.CardAdapter

class RxViewHolder(view: View) : CardAdapter.CardViewHolder<View>(view)
