package extras

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * Reads the location that the store locator returns under "DATA_LOCATION", with the typed
 * parcelable reader of API 33 and later.
 */
object LocationExtras {
    fun read(bundle: Bundle): Parcelable? =
        BundleCompat.getParcelable(bundle, "DATA_LOCATION", Parcelable::class.java)
}
