/*
 * Models a recurring reminder: a frequency code, a day selection, a date range, timestamps, the
 * occurrences of a day and the regular minutes they should fall on. Weekly day choices are kept
 * both in dayOfWeekFlags and as bits packed into dayMask. packDaysToMask and unpackMaskToDays copy
 * between the two, so callers must run the matching one after editing either side. For monthly and
 * quarterly reminders, dayMask instead holds a day-of-month number. addOccurrence and
 * fillOccurrences keep occurrences in step with scheduledMinutes.
 */
package com.eldenex.core.pharmacy.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

// frequency: 1 = daily, 2 = weekly, 3 = monthly, 4 = quarterly
@SuppressLint("ParcelCreator")
class Reminder : Parcelable {
    var frequency: Int = -1
    var dayMask: Int = 0
    var enabled: Boolean = false
    var startDate: Long = 0
    var endDate: Long = 0
    var lastSentTime: Long = 0//timestamp
    var scheduleTime: Long = 0//timestamp
    var title: String? = null
        get() = field
        set(title) {
            field = title
        }

    var notes: String? = null
        get() = field
        set(notes) {
            field = notes
        }

    var date: Date? = null
        get() = field
        set(date) {
            field = date
        }

    var occurrences: MutableList<Occurrence> = ArrayList()
        private set
    var dayOfWeekFlags = booleanArrayOf(false, false, false, false, false, false, false)
        private set
    var isSnoozed: Boolean = false
    var isAllDay: Boolean = false
    var scheduledMinutes: MutableList<Int> = ArrayList()
    var isDeleted: Boolean = false
    var color: String? = null


    constructor() {}

    /**
     * The minute is added to scheduledMinutes only if it is not already listed and the occurrence
     * is not extra, so that list stays free of duplicates.
     */
    fun addOccurrence(occurrence: Occurrence) {
        occurrences.add(occurrence)
        if (!scheduledMinutes.contains(occurrence.minuteOfDay) && !occurrence.isExtra)
            scheduledMinutes.add(occurrence.minuteOfDay)
    }

    /**
     * Daily gives [0]. Weekly gives each set bit's index, so dayMask 5 gives [0, 2]. Monthly and
     * quarterly give the position of dayMask in monthDays, so 15 gives [14], while 31 or any
     * unlisted value gives [27]. Any other frequency gives an empty list.
     */
    fun computeTriggerDays(): List<Int> {
        var result: MutableList<Int> = ArrayList()
        when (this.frequency) {
            1 -> result.add(0)
            2 -> for (i in 0..6) {
                val mask = (this.dayMask shr i) and 0x01
                if (mask == 1)
                    result.add(i)
            }
            3, 4 -> {
                val days = monthDays
                val ret = days.indexOf(this.dayMask)
                if (ret != -1) {
                    result.add(ret)
                } else
                    result.add(monthDays.size - 1)

            }
        }
        return result
    }

    /**
     * Days 1 through 27 plus 31, which is 28 entries, rebuilt on every read.
     */
    val monthDays: List<Int>
        get() {
            val result: MutableList<Int> = ArrayList()
            for (i in 1..27)
                result.add(i)
            result.add(31)
            return result
        }

    /**
     * Re-flags each occurrence as extra or not by whether its minute is in scheduledMinutes. It
     * then appends a new occurrence, with endMillis set to scheduleTime, for each scheduled minute
     * that has none. The same occurrences list is changed and returned.
     */
    fun fillOccurrences(): List<Occurrence> {
        val minuteMap = HashMap<Int, Occurrence>()
        for (occ in occurrences) {
            minuteMap[occ.minuteOfDay] = occ
            if (scheduledMinutes.contains(occ.minuteOfDay))
                occ.isExtra = false
            else
                occ.isExtra = true
        }
        for (minute in scheduledMinutes) {
            if (!minuteMap.containsKey(minute)) {
                val occurrence = Occurrence()
                occurrence.minuteOfDay = minute
                occurrence.endMillis = scheduleTime
                occurrences.add(occurrence)
            }
        }
        return occurrences
    }

    /**
     * Any other frequency, including the default -1, gives an empty string.
     */
    val frequencyName: String
        get() {
            var name = ""
            when (this.frequency) {
                1 -> name = "Daily"

                2 -> name = "Weekly"

                3 -> name = "Monthly"

                4 -> name = "Quarterly"
            }
            return name
        }

    /**
     * Rebuilds dayMask from zero, with bit i matching dayOfWeekFlags[i], so flags cleared since
     * the last pack drop out.
     */
    fun packDaysToMask() {
        this.dayMask = 0
        for (i in dayOfWeekFlags.indices) {
            if (dayOfWeekFlags[i])
                this.dayMask = this.dayMask or DAY_BITS[i]
        }
    }

    /**
     * Only sets flags and never clears them, so a flag already true stays true even when its bit
     * in dayMask is 0.
     */
    fun unpackMaskToDays() {
        for (i in dayOfWeekFlags.indices) {
            val mask = (this.dayMask shr i) and 0x01
            if (mask == 1)
                dayOfWeekFlags[i] = true
        }
    }

    /**
     * date is written as milliseconds, or -1 when null. Occurrences use writeTypedList and the
     * minutes use writeList, and the snooze and delete flags, then color, then the all-day flag
     * close the layout in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(frequency)
        dest.writeInt(dayMask)
        dest.writeByte((if (enabled) 1 else 0).toByte())
        dest.writeLong(startDate)
        dest.writeLong(endDate)
        dest.writeLong(lastSentTime)
        dest.writeLong(scheduleTime)
        dest.writeString(title)
        dest.writeString(notes)
        dest.writeLong(date?.time ?: -1)
        dest.writeTypedList(occurrences)
        dest.writeList(scheduledMinutes)
        dest.writeBooleanArray(dayOfWeekFlags)
        dest.writeByte(if (isSnoozed) 1.toByte() else 0.toByte())
        dest.writeByte(if (isDeleted) 1.toByte() else 0.toByte())
        dest.writeString(color)
        dest.writeByte(if (isAllDay) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val DAY_BITS = intArrayOf(1, 2, 4, 8, 16, 32, 64)
    }
}
