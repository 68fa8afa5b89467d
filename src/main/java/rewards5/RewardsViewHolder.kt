/*
 * A rewards card holder that adds nothing to CardViewHolder over a plain View.
 */
package rewards5

import android.view.View
import app.cards.CardAdapter

class RewardsViewHolder(view: View) :
    CardAdapter.CardViewHolder<View>(view)
