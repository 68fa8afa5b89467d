/*
 * Navigation directions from the transfer review screen to store details. Unlike the receipt
 * action, the change-pickup flag has no default and must be passed. The arguments getter builds a
 * new Bundle on each read.
 */
package app.refill.rx

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eldenex.android.R
import com.eldenex.core.localriteaid.Store
import java.io.Serializable

data class RxTransferReviewToStoreDetailsAction(
    val argumentsStoreNumber: Int,
    val argumentsChangePickup: Boolean,
    val argumentsStore: Store?
) : NavDirections {

    override val actionId: Int = R.id.action_RxTransferReviewFragment_to_StoreDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("arguments_store_number", this.argumentsStoreNumber)
            result.putBoolean("arguments_change_pickup", this.argumentsChangePickup)
            // Parcelable is checked before Serializable; if Store is neither, only the store
            // number and flag are in the bundle, and a null store is stored as null.
            if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
                result.putParcelable("arguments_store", this.argumentsStore as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
                result.putSerializable("arguments_store", this.argumentsStore as Serializable?)
            }
            return result
        }

    override fun toString(): String =
        "ActionRxTransferReviewFragmentToStoreDetailsFragment(argumentsStoreNumber=" + argumentsStoreNumber +
            ", argumentsChangePickup=" + argumentsChangePickup + ", argumentsStore=" + argumentsStore + ")"
}
