package pharmacy.rx

import android.os.Bundle
import android.os.Parcelable

/** Reads the location a store search hands back, with the class-typed getter of Android 13 and later. */
object BundleLocationReader {
    @JvmStatic
    fun read(data: Bundle): Parcelable? = data.getParcelable("DATA_LOCATION", Parcelable::class.java)
}
