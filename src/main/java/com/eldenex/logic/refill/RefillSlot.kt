/*
 * Holds the date and time chosen for a refill pickup, together with the strings shown to the user
 * and sent to the API. update checks the calendar with RefillSlotCalculator.computeValidity, lets
 * PharmacyHours.adjustToOpenTime move an invalid time, and rounds the minute up to a quarter hour.
 * It then formats one of three times: that time, a time parsed from rawDateTime, or, in refill
 * mode, a time four hours later. The selected fields are overwritten together on each update, so
 * rawDateTime and isRefillMode must be set before calling it.
 */
package com.eldenex.logic.refill

import app.core.DebugLog
import com.eldenex.core.localriteaid.Store
import java.util.Calendar
import app.email.DateFormats

class RefillSlot {
    var selectedDate: String? = null
    var selectedTime: String? = null
    var selectedApiTime: String? = null
    var selectedCalendar: Calendar? = null
    /**
     * When this is set and neither refill flag is on, update uses this text in place of the
     * computed time.
     */
    var rawDateTime: String? = null
    var store: Store? = null
    var isRefillMode = false

    constructor(store: Store?, calendar: Calendar) {
        // isRefillMode is still false here, so construction never takes the refill branch.
        if (store != null) update(store, calendar, isRefillMode)
    }

    fun update(store: Store, calendar: Calendar, forcedRefill: Boolean) {
        this.store = store

        var cal = calendar
        val refill = forcedRefill

        // An invalid slot goes to adjustToOpenTime. validity.atCloseTime becomes its isRefill flag
        // and refill becomes its longRefill flag, choosing the clock base and the two- or
        // four-hour offset.
        val validity = RefillSlotCalculator.computeValidity(store, cal, refill)
        if (!validity.isValid) {
            cal = PharmacyHours.adjustToOpenTime(store, cal, validity.status, validity.atCloseTime, refill)
        }

        val selectedDay = cal.get(Calendar.DAY_OF_MONTH)
        val selectedMonth = cal.get(Calendar.MONTH)
        val selectedYear = cal.get(Calendar.YEAR)
        val selectedHour = cal.get(Calendar.HOUR_OF_DAY)
        // This can return 60, as for :52; the cal.set calls below then roll a lenient Calendar
        // into the next hour.
        val selectedMinute = RefillSlotCalculator.roundUpToQuarterHour(cal)

        if (!refill && !isRefillMode) {
            val raw = rawDateTime
            if (raw != null) {
                // Positions assume "yyyy-MM-dd h:mm AM". The year is the first four characters,
                // month and day sit between the dashes and the first space, hour and minute
                // surround the colon, and the two letters after the second space give AM or PM.
                val firstSpace = raw.indexOf(" ")
                val secondSpace = raw.indexOf(" ", firstSpace + 1)
                val firstColon = raw.indexOf(":")
                val firstDash = raw.indexOf("-")
                val secondDash = raw.indexOf("-", firstDash + 1)

                val year = raw.substring(0, 4)
                val month = raw.substring(firstDash + 1, secondDash)
                val day = raw.substring(secondDash + 1, firstSpace)
                var hourStr = raw.substring(firstSpace + 1, firstColon)
                val minuteStr = raw.substring(firstColon + 1, secondSpace)
                val ampm = raw.substring(secondSpace + 1, secondSpace + 3)

                // Adds 12 for a PM hour before noon, so "12:30 PM" stays hour 12.
                if (ampm == "PM" && hourStr.toInt() < 12) {
                    hourStr = (hourStr.toInt() + 12).toString()
                }

                // The raw text replaces the validated and adjusted time; its month is 1-based,
                // hence the minus one for Calendar only.
                cal.set(year.toInt(), month.toInt() - 1, day.toInt(), hourStr.toInt(), minuteStr.toInt())
                selectedDate = DateFormats.formatDate(year.toInt(), month.toInt(), day.toInt())
                selectedTime = DateFormats.formatTimeOfDay(hourStr.toInt(), minuteStr.toInt(), DateFormats.DateFormatType.FOR_USER)
                selectedApiTime = DateFormats.formatTimeOfDay(hourStr.toInt(), minuteStr.toInt(), DateFormats.DateFormatType.FOR_API)
                selectedCalendar = cal
                logger.println("selected Datedefault $selectedDate selected timedefault $selectedTime")
            } else {
                cal.set(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute)
                // Calendar.MONTH is zero-based, so one is added for formatDate.
                selectedDate = DateFormats.formatDate(selectedYear, selectedMonth + 1, selectedDay)
                selectedTime = DateFormats.formatTimeOfDay(selectedHour, selectedMinute, DateFormats.DateFormatType.FOR_USER)
                selectedApiTime = DateFormats.formatTimeOfDay(selectedHour, selectedMinute, DateFormats.DateFormatType.FOR_API)
                selectedCalendar = cal
                logger.println("selected Date $selectedDate selected time $selectedTime")
            }
        } else {
            // selectedCalendar keeps the computed hour while both strings show it four hours
            // later, so a 10:00 slot displays as 14:00.
            cal.set(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute)
            selectedDate = DateFormats.formatDate(selectedYear, selectedMonth + 1, selectedDay)
            selectedTime = DateFormats.formatTimeOfDay(selectedHour + 4, selectedMinute, DateFormats.DateFormatType.FOR_USER)
            selectedApiTime = DateFormats.formatTimeOfDay(selectedHour + 4, selectedMinute, DateFormats.DateFormatType.FOR_API)
            selectedCalendar = cal
            logger.println("selected Daterefill $selectedDate selected timerefill $selectedTime")
        }
    }

    /**
     * Leaves every field null and isRefillMode false, with no validation.
     */
    constructor()

    /** Validity check and minute rounding for a refill pickup slot. */
    object RefillSlotCalculator {
        /** The validity of a pickup at [calendar] for [store]; a missing store throws. */
        fun validate(store: Store?, calendar: Calendar, refill: Boolean): PharmacyHours.HoursValidity =
            computeValidity(requireNotNull(store) { "no pickup store" }, calendar, refill)

        // A refill must be more than 7h40 from now and any other slot more than 1h55. A slot
        // inside hours but too soon gets the fill-time test: a failure gives its status with
        // atCloseTime true, and a pass gives IS_NOT_VALID.
        fun computeValidity(
            store: Store,
            calendar: Calendar,
            refill: Boolean
        ): PharmacyHours.HoursValidity {
            val earliestAllowed = Calendar.getInstance()
            if (refill) earliestAllowed.add(Calendar.MINUTE, 7 * 60 + 40)
            else earliestAllowed.add(Calendar.MINUTE, 20 + 95)

            // This pass gives false for isRefill, so its atCloseTime is always false and only the
            // status is copied.
            val validity = PharmacyHours.validateTime(calendar, store, false, refill)
            val valid = when {
                !validity.isValid -> PharmacyHours.HoursValidity(validity.status)
                calendar.after(earliestAllowed) -> PharmacyHours.HoursValidity()
                else -> {
                    // At 10:00, a non-refill slot at 11:30 is before 11:55; now plus two hours is
                    // well before a 9pm closing, so the result is IS_NOT_VALID.
                    val validity1 = PharmacyHours.validateTime(calendar, store, true, refill)
                    when {
                        !validity1.isValid -> PharmacyHours.HoursValidity(validity1.status, validity1.atCloseTime)
                        else -> PharmacyHours.HoursValidity(PharmacyHours.HoursStatus.IS_NOT_VALID)
                    }
                }
            }
            return valid
        }

        /**
         * Rounds calendar minutes up to the next 15-minute interval.
         * E.g. :52 → 60.
         */
        fun roundUpToQuarterHour(calendar: Calendar): Int {
            val minute = calendar.get(Calendar.MINUTE)
            // Exact multiples, including 0, return unchanged; 37 gives (2 + 1) * 15 = 45.
            return if (minute % 15 != 0) (minute / 15 + 1) * 15 else minute
        }
    }

    companion object {
        private val logger = DebugLog()
    }
}
