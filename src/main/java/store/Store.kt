package store

import json.JsonFieldName

/**
 * Maps one store record by the JSON names in the annotations. Only storeNumber is non-null; when
 * the JSON omits it, it reads as 0 rather than failing. Daily store hours and pharmacy hours are
 * kept as separate strings for each weekday, with no parsing here. Coordinates, distance, service
 * keys and holiday hours may all be null, so callers must check before using them.
 */
data class Store(
    @JsonFieldName("storeNumber")
    val storeNumber: Int = 0,
    @JsonFieldName("address")
    val address: String? = null,
    @JsonFieldName("city")
    val city: String? = null,
    @JsonFieldName("state")
    val state: String? = null,
    @JsonFieldName("zipcode")
    val zipcode: String? = null,
    @JsonFieldName("timeZone")
    val timeZone: String? = null,
    @JsonFieldName("fullZipCode")
    val fullZipCode: String? = null,
    @JsonFieldName("fullPhone")
    val fullPhone: String? = null,
    @JsonFieldName("locationDescription")
    val locationDescription: String? = null,
    @JsonFieldName("storeHoursMonday")
    val storeHoursMonday: String? = null,
    @JsonFieldName("storeHoursTuesday")
    val storeHoursTuesday: String? = null,
    @JsonFieldName("storeHoursWednesday")
    val storeHoursWednesday: String? = null,
    @JsonFieldName("storeHoursThursday")
    val storeHoursThursday: String? = null,
    @JsonFieldName("storeHoursFriday")
    val storeHoursFriday: String? = null,
    @JsonFieldName("storeHoursSaturday")
    val storeHoursSaturday: String? = null,
    @JsonFieldName("storeHoursSunday")
    val storeHoursSunday: String? = null,
    @JsonFieldName("rxHrsMon")
    val rxHrsMon: String? = null,
    @JsonFieldName("rxHrsTue")
    val rxHrsTue: String? = null,
    @JsonFieldName("rxHrsWed")
    val rxHrsWed: String? = null,
    @JsonFieldName("rxHrsThu")
    val rxHrsThu: String? = null,
    @JsonFieldName("rxHrsFri")
    val rxHrsFri: String? = null,
    @JsonFieldName("rxHrsSat")
    val rxHrsSat: String? = null,
    @JsonFieldName("rxHrsSun")
    val rxHrsSun: String? = null,
    @JsonFieldName("storeType")
    val storeType: String? = null,
    @JsonFieldName("latitude")
    val latitude: Double? = null,
    @JsonFieldName("longitude")
    val longitude: Double? = null,
    @JsonFieldName("name")
    val name: String? = null,
    @JsonFieldName("milesFromCenter")
    val milesFromCenter: Double? = null,
    @JsonFieldName("specialServiceKeys")
    val specialServiceKeys: List<String>? = null,
    @JsonFieldName("holidayHours")
    val holidayHours: List<StoreHolidayHours>? = null
)
