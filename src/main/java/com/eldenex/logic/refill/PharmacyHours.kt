/*
 * Decides whether a pickup time falls inside a store's pharmacy hours, and moves a rejected time
 * to one that does. Each check reads the store's rx-hours text for a date through getOpenHours,
 * splits it into open and close parts, and turns each part into a 24-hour [hour, minute] pair with
 * parseHours. validateTime runs the closed-day test, an optional check that now plus two or four
 * hours ends an hour before closing, and the one-hour margins after opening and before closing. It
 * returns an HoursValidity whose status adjustToOpenTime later uses to move the calendar.
 */
package com.eldenex.logic.refill

import app.core.DebugLog
import com.eldenex.core.localriteaid.Store
import java.util.Calendar
import java.util.Date
import java.util.Locale

object PharmacyHours {
    private val logger = DebugLog()

    /**
     * Mode 0: true when [inputDate] is at least one hour after the opening time [hoursString].
     * Mode 1: true when [inputDate] is at least one hour before the closing time [hoursString].
     */
    @JvmStatic
    fun isWithinHours(mode: Int, hoursString: String?, inputDate: Date?): Boolean {
        // Only the hour and minute of inputDate are compared, so its day never matters.
        val calendar = Calendar.getInstance()
        calendar.setTime(inputDate)
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        // A null hoursString throws NullPointerException here.
        val hoursData = parseHours(hoursString!!)
        logger.println("Desired : " + hoursData[0] + " : " + hoursData[1] + " Current " + currentHour + " : " + currentMinute)
        if (mode == 0) {
            // Mode 0 rejects any hour before the opening hour plus one, and, in that exact hour,
            // any minute before the opening minute; with opening [9,30], 10:30 passes and 10:29
            // fails.
            if (currentHour < (hoursData[0] + 1)) {
                return false
            }
            if (currentHour == (hoursData[0] + 1)) {
                if (currentMinute < hoursData[1]) {
                    return false
                }
            }
        }
        if (mode == 1) {
            // Mode 1 mirrors this against closing minus one hour; with closing [21,0], 20:00
            // passes and 20:01 fails.
            if (currentHour > (hoursData[0] - 1)) {
                return false
            }
            if (currentHour == (hoursData[0] - 1)) {
                if (currentMinute > hoursData[1]) {
                    return false
                }
            }
        }
        // A mode other than 0 or 1 skips both blocks and always lands here.
        return true
    }

    @JvmStatic
    fun getOpenHours(store: Store, calendar: Calendar?): Array<String> {
        // A null calendar, or a store with no rx time for that date, throws here.
        val openTimeRx = store.getRxTimeFor(calendar!!.time)!!
        // Text such as "9:00am - 9:00pm" splits into two parts that still carry spaces, which
        // callers trim; text without exactly one dash, such as a 24-hour label, comes back whole
        // as a single element.
        val openCloseTimes = openTimeRx.split("-").toTypedArray()
        if (openCloseTimes.size != 2) {
            return arrayOf(openTimeRx)
        }
        return openCloseTimes
    }

    // Parses an "h:mm am/pm" time into [hour, minute] on a 24-hour clock; "12:00 AM" gives 24:00.
    @JvmStatic
    fun parseHours(hoursString: String): IntArray {
        var hour: Int
        var minute: Int
        // An exact "12:00 AM", in any case, is midnight at closing and maps to 24:00; the minute
        // is read from "24:00" past the input's colon index, which is 2 here, giving 0.
        if ((hoursString.equals("12:00 AM", ignoreCase = true))) {
            hour = "24".toInt()
            minute = "24:00".substring(hoursString.indexOf(":") + 1).toInt()
        } else
            if (hoursString.lowercase(Locale.ENGLISH)
                    .contains("am")
            ) // checks whether the designated string contains the substring
            {
                // The minute is the text between the colon and the first 'a', so "9:30am" gives
                // [9, 30].
                hour = hoursString.substring(0, hoursString.indexOf(":")).toInt()
                minute = hoursString.substring(hoursString.indexOf(":") + 1, hoursString.indexOf("a")).toInt()
            } else {
                if (hoursString.lowercase(Locale.ENGLISH)
                        .contains("pm")
                ) {
                    // "12:xx pm" gives hour 24 here, set back below to 12, the usual noon value.
                    hour = hoursString.substring(0, hoursString.indexOf(":")).toInt() + 12
                    if (hour == 24) hour = 12
                    // For example, "1:30pm" gives [13, 30].
                    minute = hoursString.substring(hoursString.indexOf(":") + 1, hoursString.indexOf("p")).toInt()
                } else {
                    // Text with neither am nor pm parses as 0:00.
                    hour = 0
                    minute = 0
                }
            }
        return intArrayOf(hour, minute)
    }

    /**
     * Adjusts Calendar to nearest valid slot.
     */
    @JvmStatic
    fun adjustToOpenTime(
        store: Store,
        calendar: Calendar,
        status: HoursStatus?,
        isRefill: Boolean,
        longRefill: Boolean
    ): Calendar {
        var calendar = calendar
        // Only PHARMACY_CLOSED_AT_TIME and IS_NOT_VALID change anything; any other status,
        // including null, returns the calendar as given.
        when (status) {
            HoursStatus.PHARMACY_CLOSED_AT_TIME -> {
                val timeArray = getOpenHours(store, calendar)
                // Hours text that is not an open-close pair leaves the calendar untouched.
                if (timeArray.size == 2) {
                    val openTime = timeArray[0].trim { it <= ' ' }
                    val closeTime = timeArray[1].trim { it <= ' ' }

                    val openHours = parseHours(openTime)
                    val closeHours = parseHours(closeTime)

                    var hour: Int
                    var minute: Int
                    // With isRefill, the time of day is judged from the current clock plus four
                    // hours (longRefill) or two, not from calendar, yet calendar is still what
                    // gets moved.
                    if (isRefill) {
                        val later = Calendar.getInstance()
                        if (longRefill) later.add(Calendar.HOUR, 4) else later.add(Calendar.HOUR, 2)

                        hour = later.get(Calendar.HOUR_OF_DAY)
                        minute = later.get(Calendar.MINUTE)
                    } else {
                        hour = calendar.get(Calendar.HOUR_OF_DAY)
                        minute = calendar.get(Calendar.MINUTE)
                    }
                    // Times are minutes from midnight. With open [9,0] and close [21,0],
                    // openMinutes is 600 and closeMinutes is 1200, so 20:30 (1230) moves to 10:00
                    // the next day, 8:00 (480) moves to 10:00 the same day, and 12:00 stays.
                    val currentTime = hour * 60 + minute
                    val closeMinutes = closeHours[0] * 60 + closeHours[1] - 60 // an hour before closing
                    val openMinutes = openHours[0] * 60 + openHours[1] + 60

                    if (currentTime >= closeMinutes) {
                        // Too late today -> next day, an hour after opening
                        calendar.add(Calendar.DATE, 1)
                        // The passed Calendar is mutated in place, and its seconds and
                        // milliseconds keep their old values.
                        calendar[Calendar.HOUR_OF_DAY] = openHours[0] + 1
                        calendar[Calendar.MINUTE] = openHours[1]
                    } else if (currentTime < openMinutes) {
                        // Too early today -> an hour after opening
                        calendar[Calendar.HOUR_OF_DAY] = openHours[0] + 1
                        calendar[Calendar.MINUTE] = openHours[1]
                    }
                    // If currentTime is within range, the calendar is left as it is
                    val date = calendar.time
                    // If the store reports Closed on the moved date, the method calls itself with
                    // the moved calendar and the same flags.
                    if (!isOpenAt(store, date)) return adjustToOpenTime(
                        store,
                        calendar,
                        HoursStatus.PHARMACY_CLOSED_AT_TIME,
                        isRefill,
                        longRefill
                    )
                }
            }

            HoursStatus.IS_NOT_VALID -> {
                // A new Calendar replaces the argument, so the caller's object is not changed; the
                // result is now plus four hours when longRefill is set, else now plus two.
                calendar = Calendar.getInstance()
                if (longRefill) calendar.add(Calendar.HOUR, 4) else calendar.add(Calendar.HOUR, 2)
            }

            else -> {}
        }

        return calendar
    }

    @JvmStatic
    fun isOpenAt(store: Store, date: Date): Boolean {
        Calendar.getInstance(Locale.US).time = date

        // Only an rx time equal to "Closed" after trimming, in any case, means closed; a null rx
        // time counts as open.
        val rxTime = store.getRxTimeFor(date)
        var storeTime = store.getRxTimeFor(date)
        if (rxTime != null) storeTime = storeTime!!.trim { it <= ' ' }
        return !"Closed".equals(storeTime, ignoreCase = true)
    }

    @JvmStatic
    fun validateTime(
        calendar: Calendar, store: Store, isRefill: Boolean, refillMode: Boolean
    ): HoursValidity {
        val timeArray =
            getOpenHours(store, calendar)
        var date = calendar.time
        if (!isOpenAt(store, date)) {
            return HoursValidity(HoursStatus.PHARMACY_IS_CLOSED)
        }

        if (timeArray.size == 2) {
            val openTime = timeArray[0].trim { it <= ' ' }
            val closeTime = timeArray[1].trim { it <= ' ' }

            // For a refill the test uses now plus four hours (refillMode) or two, not calendar. At
            // 18:30 with refillMode, 22:30 is past closing [21,0] minus an hour, so the result is
            // PHARMACY_CLOSED_AT_TIME with atCloseTime true.
            if (isRefill) {
                val later = Calendar.getInstance()
                if (refillMode) later.add(Calendar.HOUR, 4) else later.add(Calendar.HOUR, 2)
                if (!isWithinHours(1, closeTime, later.time)) {
                    return HoursValidity(HoursStatus.PHARMACY_CLOSED_AT_TIME, true)
                }
            }
            date = calendar.time
            // calendar must then fall at least an hour after opening and at least an hour before
            // closing; both failures give PHARMACY_CLOSED_AT_TIME with atCloseTime false.
            if (!isWithinHours(0, openTime, date)) {
                return HoursValidity(HoursStatus.PHARMACY_CLOSED_AT_TIME)
            }
            date = calendar.time
            return if (!isWithinHours(1, closeTime, date)) HoursValidity(HoursStatus.PHARMACY_CLOSED_AT_TIME) else HoursValidity()
        } else if (timeArray.size == 1) {
            // A single part is valid only as "24 HOURS" or "OPEN 24 HOURS", ignoring case; any
            // other single text gives IS_NOT_VALID.
            val normalizedText = timeArray[0].trim { it <= ' ' }
            if (!"24 HOURS".equals(normalizedText, ignoreCase = true)) {
                val normalized = timeArray[0].trim { it <= ' ' }
                if (!"OPEN 24 HOURS".equals(normalized, ignoreCase = true)) return HoursValidity(
                    HoursStatus.IS_NOT_VALID
                )
            }
            return HoursValidity()
        }

        return HoursValidity(HoursStatus.IS_NOT_VALID)
    }

    enum class HoursStatus {
        IS_VALID,                                       // Time is within pharmacy hours
        PHARMACY_IS_CLOSED,                             // Pharmacy closed that day
        PHARMACY_CLOSED_AT_TIME,                        // Pharmacy closed at the time
        /**
         * Also returned by RefillSlotCalculator for a slot that is inside hours but too soon;
         * adjustToOpenTime turns it into now plus two or four hours.
         */
        IS_NOT_VALID
    }

    /**
     * Only the no-argument constructor makes a valid result, with status IS_VALID; the other two
     * are invalid and carry the given status.
     */
    class HoursValidity {
        val status: HoursStatus
        val isValid: Boolean
        /** The same as [isValid], in the form the refill review reads it. */
        val valid: Boolean get() = isValid
        /**
         * This is set only through the three-argument constructor, when now plus the fill time
         * runs past closing; RefillSlot passes it to adjustToOpenTime as isRefill.
         */
        val atCloseTime: Boolean

        constructor() {
            this.status = HoursStatus.IS_VALID
            this.isValid = true
            this.atCloseTime = false
        }

        constructor(message: HoursStatus) {
            this.status = message
            this.isValid = false
            this.atCloseTime = false
        }

        constructor(message: HoursStatus, atClose: Boolean) {
            this.status = message
            this.isValid = false
            this.atCloseTime = atClose
        }
    }
}
