package binding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoreCardBinding

/** Views of the Rx review screen (fragment_rx_review), bound by RxReviewFragment.bindViews. */
class RxReviewBinding(
    @JvmField val storeCard: StoreCardBinding,
    @JvmField val rxDay: TextView,
    @JvmField val rxEditSelection: TextView,
    @JvmField val rxHrs: TextView,
    @JvmField val rxLinearday: LinearLayout,
    @JvmField val rxLineartime: LinearLayout,
    @JvmField val rxMns: TextView,
    @JvmField val rxMnth: TextView,
    @JvmField val rxRefillButton: TextView,
    @JvmField val rxReviewDateTimeLayout: LinearLayout,
    @JvmField val rxReviewRecyclerView: RecyclerView,
    @JvmField val rxYr: TextView,
    @JvmField val rxZone: TextView
)
