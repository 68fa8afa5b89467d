package app.localstore

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eldenex.android.R
import com.eldenex.core.localriteaid.Store

/**
 * From the store locator to one store's details, with the arguments the details screen reads
 * (arguments_store_number, arguments_change_pickup, arguments_store).
 */
data class ActionLocalStoreToStoreDetails(
    val storeNumber: Int,
    val isChangePickup: Boolean,
    val store: Store?
) : NavDirections {
    override val actionId: Int = R.id.action_localStoreFragment_to_storeDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("arguments_store_number", storeNumber)
            putBoolean("arguments_change_pickup", isChangePickup)
            putParcelable("arguments_store", store)
        }
}
