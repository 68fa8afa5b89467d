package extensions

import android.os.Build
import android.os.Parcel
import androidx.annotation.RequiresApi
import com.eldenex.entity.store.StoreHolidayHours

/** Reads a list written with writeList through the class-checked path of API 33. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Parcel.readStoreHolidayHours(into: MutableList<StoreHolidayHours>, loader: ClassLoader?) {
    readList(into, loader, StoreHolidayHours::class.java)
}
