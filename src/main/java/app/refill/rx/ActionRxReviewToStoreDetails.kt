/*
 * Carries the three navigation arguments for the move from the RxReview screen to the store
 * details screen, paired with a fixed action id. Reading arguments packs them into a Bundle under
 * fixed keys. equals, hashCode and toString are all built on the same three values.
 */
package app.refill.rx

import android.os.Bundle
import android.os.Parcelable
import com.eldenex.android.R
import com.eldenex.core.localriteaid.Store
import java.io.Serializable
import androidx.navigation.NavDirections

public class ActionRxReviewToStoreDetails(
  public val argumentsStoreNumber: Int,
  public val argumentsChangePickup: Boolean,
  public val argumentsStore: Store?,
) : NavDirections {
  /**
   * A new Bundle is built on each read, so edits to a returned Bundle never change this object.
   */
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("arguments_store_number",       
        this.argumentsStoreNumber)
    result.putBoolean("arguments_change_pickup",       
        this.argumentsChangePickup)
    
    // The store is put as a Parcelable when Store implements Parcelable, otherwise as a
    // Serializable. If it is neither, the arguments_store key is left out, and a null store is put
    // as a null value.
    if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
      result.putParcelable("arguments_store", this.argumentsStore as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
      result.putSerializable("arguments_store", this.argumentsStore as Serializable?)
    }
    return result
  }

  public override val actionId: Int get() = R.id.action_RxReviewFragment_to_StoreDetailsFragment

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionRxReviewToStoreDetails

    if (this.argumentsStoreNumber != other.argumentsStoreNumber) return false
    if (this.argumentsChangePickup != other.argumentsChangePickup) return false
    if (this.argumentsStore != other.argumentsStore) return false

    return true
  }

  public override fun hashCode(): Int {
    // For example, store 12, changePickup false and a null store give (12*31 + 1237)*31 + 0 =
    // 49879, because false hashes to 1237.
    var result = argumentsStoreNumber
    result = 31 * result + argumentsChangePickup.hashCode()
    result = 31 * result + (argumentsStore?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ActionRxReviewFragmentToStoreDetailsFragment(argumentsStoreNumber=" +
      "$argumentsStoreNumber" + ", argumentsChangePickup=" + "$argumentsChangePickup" +
      ", argumentsStore=" + "$argumentsStore" + ")"
}
