/*
 * Holds one dated entry of special store and pharmacy hours, which Gson reads inside a Store's
 * holidayHours list.
 */
package store

import com.google.gson.annotations.SerializedName

data class StoreHolidayHours(
    @SerializedName("holidayDate")
    val holidayDate: String? = null,
    @SerializedName("pharmacyHours")
    val pharmacyHours: String? = null,
    @SerializedName("storeHours")
    val storeHours: String? = null,
    @SerializedName("storeId")
    val storeId: String? = null
)
