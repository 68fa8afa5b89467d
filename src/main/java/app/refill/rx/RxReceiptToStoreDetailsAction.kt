/*
 * Navigation directions from the receipt screen to store details. They hold a store number, a
 * change-pickup flag that defaults to true, and an optional store. The arguments getter builds a
 * new Bundle on each read.
 */
package app.refill.rx

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eldenex.android.R
import com.eldenex.core.localriteaid.Store
import java.io.Serializable

data class RxReceiptToStoreDetailsAction(
    val argumentsStoreNumber: Int,
    val argumentsChangePickup: Boolean = true,
    val argumentsStore: Store?
) : NavDirections {

    override val actionId: Int = R.id.action_RxReceiptFragment_to_StoreDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("arguments_store_number", argumentsStoreNumber)
            result.putBoolean("arguments_change_pickup", argumentsChangePickup)
            // Store's type is checked at run time, and Parcelable wins over Serializable. A type
            // that is neither leaves the store out of the bundle, and a null store is put as null
            // under the key.
            if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
                result.putParcelable("arguments_store", argumentsStore as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
                result.putSerializable("arguments_store", argumentsStore as Serializable?)
            }
            return result
        }

    override fun toString(): String =
        "ActionRxReceiptFragmentToStoreDetailsFragment(argumentsStoreNumber=" + argumentsStoreNumber +
            ", argumentsChangePickup=" + argumentsChangePickup + ", argumentsStore=" + argumentsStore + ")"
}
