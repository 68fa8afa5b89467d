/*
 * Describes one store: address, coordinates, distance, pharmacy and store weekly hours, holiday
 * hours and service keys; @Keep guards the class against shrinking, and fields default to null or
 * zero.
 */
package com.eldenex.entity.store

import androidx.annotation.Keep

@Keep
class TStore {

    var name: String? = null
    var event: Event? = null
    var address: String? = null
    var city: String? = null
    var state: String? = null
    var zipcode: String? = null
    var fullZipCode: String? = null
    var fullPhone: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var storeNumber: Int = 0
    var originalStoreNumber: Int = 0
    var timeZone: String? = null
    var milesFromCenter: Double? = null
    var rxHrsMon: String? = null
    var rxHrsTue: String? = null
    var rxHrsWed: String? = null
    var rxHrsThu: String? = null
    var rxHrsFri: String? = null
    var rxHrsSat: String? = null
    var rxHrsSun: String? = null
    /**
     * Elements are typed Any, so callers must check each element's runtime type before use.
     */
    var specialServiceKeys: List<Any>? = null

    var holidayHours: List<StoreHolidayHours>? = null
    var locationDescription: String? = null
    var storeHoursMonday: String? = null
    var storeHoursTuesday: String? = null
    var storeHoursWednesday: String? = null
    var storeHoursThursday: String? = null
    var storeHoursFriday: String? = null
    var storeHoursSaturday: String? = null
    var storeHoursSunday: String? = null
    var storeType: String? = null

    class Event {
        /**
         * With a private setter, only code inside Event or reflection can assign startDate.
         */
        var startDate: String? = null
            private set
    }
}
