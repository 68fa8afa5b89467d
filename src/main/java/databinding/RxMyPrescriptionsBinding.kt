package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of fragment_rx_history that the prescriptions screen reads, in the order its
 * bindViews looks them up.
 */
class RxMyPrescriptionsBinding(
    val historyButton: RadioButton,
    val historyTabHover: View,
    val pickupButton: RadioButton,
    val pickupTabHover: View,
    val pickupBadge: TextView,
    val refillButton: RadioButton,
    val refillTabHover: View,
    val refillBadge: TextView,
    val rxEmptyDescription: TextView,
    val rxEmptyHeader: TextView,
    val rxEmptyImage: ImageView,
    val rxEmptyView: LinearLayout,
    val recyclerView: RecyclerView,
    val proceedButton: TextView,
    val rxTransferButton: TextView,
    val selectButton: TextView,
    val subText: TextView,
    val userName: TextView,
)
