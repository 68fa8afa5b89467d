/*
 * Describes a single store as Gson reads it from or writes it to JSON, with each property bound to
 * the key named in its SerializedName annotation. The class holds only data: identity and address,
 * store and pharmacy hours as separate per-day strings, coordinates, distance, service keys and a
 * nested list of StoreHolidayHours. StoreResponse wraps a list of these under its stores key.
 */
package store

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * uses that constructor, so a key missing from the JSON leaves storeNumber at 0 and every other
 * property null instead of failing.
 */
data class Store(
    @SerializedName("storeNumber")
    val storeNumber: Int = 0,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("zipcode")
    val zipcode: String? = null,
    @SerializedName("timeZone")
    val timeZone: String? = null,
    @SerializedName("fullZipCode")
    val fullZipCode: String? = null,
    @SerializedName("fullPhone")
    val fullPhone: String? = null,
    @SerializedName("locationDescription")
    val locationDescription: String? = null,
    @SerializedName("storeHoursMonday")
    val storeHoursMonday: String? = null,
    @SerializedName("storeHoursTuesday")
    val storeHoursTuesday: String? = null,
    @SerializedName("storeHoursWednesday")
    val storeHoursWednesday: String? = null,
    @SerializedName("storeHoursThursday")
    val storeHoursThursday: String? = null,
    @SerializedName("storeHoursFriday")
    val storeHoursFriday: String? = null,
    @SerializedName("storeHoursSaturday")
    val storeHoursSaturday: String? = null,
    @SerializedName("storeHoursSunday")
    val storeHoursSunday: String? = null,
    @SerializedName("rxHrsMon")
    val rxHrsMon: String? = null,
    @SerializedName("rxHrsTue")
    val rxHrsTue: String? = null,
    @SerializedName("rxHrsWed")
    val rxHrsWed: String? = null,
    @SerializedName("rxHrsThu")
    val rxHrsThu: String? = null,
    @SerializedName("rxHrsFri")
    val rxHrsFri: String? = null,
    @SerializedName("rxHrsSat")
    val rxHrsSat: String? = null,
    @SerializedName("rxHrsSun")
    val rxHrsSun: String? = null,
    @SerializedName("storeType")
    val storeType: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("milesFromCenter")
    val milesFromCenter: Double? = null,
    @SerializedName("specialServiceKeys")
    val specialServiceKeys: List<String>? = null,
    @SerializedName("holidayHours")
    val holidayHours: List<StoreHolidayHours>? = null
)
