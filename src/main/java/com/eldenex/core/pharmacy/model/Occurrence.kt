/*
 * Represents one time slot of a reminder on a day: the minute of day, a start and end timestamp,
 * and a flag for slots outside the regular schedule. It also formats the slot as a 12-hour label
 * and round-trips through a Parcel, with the Parcel constructor mirroring writeToParcel.
 */
package com.eldenex.core.pharmacy.model

import android.os.Parcel
import android.os.Parcelable

class Occurrence : Parcelable {
    var minuteOfDay: Int = 0
    var startMillis: Long = 0
    var endMillis: Long = 0
    var isExtra: Boolean = false

    /**
     * Splits minuteOfDay into hours and minutes, so 810 gives 13:30, which prints as 01:30 PM.
     * Minute 0 prints 00:00 AM and 720 prints 12:00 PM.
     */
    fun formatTime(): String {
        var hour = minuteOfDay / 60
        val minute = minuteOfDay % 60
        val postfix: String = if (hour < 12) "AM" else "PM"
        if (hour > 12) {
            hour -= 12
        }
        return if (minute == 0) {
            String.format("%02d:00 %s", hour, postfix)
        } else String.format("%02d:%02d %s", hour, minute, postfix)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minuteOfDay)
        dest.writeLong(startMillis)
        dest.writeLong(endMillis)
        dest.writeByte((if (isExtra) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor() {}

    /**
     * Reads in the same order and widths as writeToParcel writes: an int, two longs, then a byte
     * where any non-zero value means extra.
     */
    constructor(`in`: Parcel) {
        minuteOfDay = `in`.readInt()
        startMillis = `in`.readLong()
        endMillis = `in`.readLong()
        isExtra = `in`.readByte().toInt() != 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Occurrence> = object : Parcelable.Creator<Occurrence> {
            override fun createFromParcel(source: Parcel): Occurrence {
                return Occurrence(source)
            }

            override fun newArray(size: Int): Array<Occurrence?> {
                return arrayOfNulls(size)
            }
        }
    }
}
