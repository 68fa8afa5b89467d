package store

import json.JsonFieldName

/**
 * All fields are optional strings, and holidayDate is not parsed into a date.
 */
data class StoreHolidayHours(
    @JsonFieldName("holidayDate")
    val holidayDate: String? = null,
    @JsonFieldName("pharmacyHours")
    val pharmacyHours: String? = null,
    @JsonFieldName("storeHours")
    val storeHours: String? = null,
    @JsonFieldName("storeId")
    val storeId: String? = null
)
