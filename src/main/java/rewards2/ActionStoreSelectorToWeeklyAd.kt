/*
 * Describes a navigation action from the store selector to the weekly ad. It carries a single
 * storeId string, which is packed into a fresh Bundle under the "storeId" key each time arguments
 * is read.
 */
package rewards2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eldenex.android.R

/*** A class implementing the [NavDirections] interface*/
class ActionStoreSelectorToWeeklyAd(
val storeId: String = ""
) : NavDirections {

    override val actionId = R.id.action_storeSelectorFragment_to_weeklyAdFragment

    override val arguments: Bundle
        get() {
            val outBundle = Bundle()
            outBundle.putString("storeId", this.storeId)
            return outBundle
        }

    /**
     * Equality and hash depend only on storeId, because actionId is the same for every instance.
     */
    override fun hashCode(): Int {
        return storeId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ActionStoreSelectorToWeeklyAd
        if (storeId != other.storeId) return false
        return true
    }

    override fun toString(): String {
        return "ActionStoreSelectorFragmentToWeeklyAdFragment(storeId=$storeId)"
    }
}
