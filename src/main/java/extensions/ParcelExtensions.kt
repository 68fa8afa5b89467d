package extensions

import android.os.Build
import android.os.Parcel
import androidx.annotation.RequiresApi
import com.eldenex.entity.store.StoreHolidayHours

/**
 * Reads a list written by Parcel.writeList through the class-aware readList of API 33.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Parcel.readStoreHolidayHours(outList: MutableList<StoreHolidayHours>, loader: ClassLoader?) {
    readList(outList, loader, StoreHolidayHours::class.java)
}
